/*
 * Loads trip history for a three-month window and hands the result to both the attached
 * TripHistoryView and the calling activity. loadHistory computes the window with two calendars,
 * formats both ends with the app's ISO date format, and calls fetchTripHistory with a success
 * consumer and an error consumer. The callbacks capture the activity and call it directly, so its
 * progress is hidden and its messages are shown even when getView returns null; only the view
 * updates are skipped in that case.
 */
package app.triphistory;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.TripDay;
import app.common.AppConstants;
import app.mvp.loading.BasePresenter;
import app.mvp.loading.LoadingState;
import app.session.UserDataStore;
import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.response.ApiException;
import com.mibeza.transportlibrary.network.response.ObjectListResponse;

import io.reactivex.functions.Consumer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public final class TripHistoryPresenterImpl extends BasePresenter<TripHistoryView> implements TripHistoryPresenter {

    private final TripRepository networkApi;

    @Inject
    public TripHistoryPresenterImpl(TripRepository networkApi, UserDataStore prefs) {
        this.networkApi = networkApi;
    }

    @Override
    public void loadHistory(final TripHistoryActivity activity) {
        // range: first day of the month two months back until the last day of this month
        Calendar fromCalendar = Calendar.getInstance(Locale.ENGLISH);
        Calendar toCalendar = Calendar.getInstance(Locale.ENGLISH);
        // Hour, minute and second are zeroed. With today at 15 March 10:42, moving back two months
        // and then to day 1 gives a start of 1 January 00:00:00.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);

        fromCalendar.add(Calendar.MONTH, -2);
        fromCalendar.set(Calendar.DAY_OF_MONTH, 1);

        toCalendar.set(Calendar.MONTH, toCalendar.get(Calendar.MONTH));
        // getActualMaximum gives the real length of the month, so the end falls on 31 March, 30
        // April, or 28 or 29 February as the year requires.
        toCalendar.set(Calendar.DAY_OF_MONTH, toCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        toCalendar.set(Calendar.HOUR, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);

        // Both bounds are sent as strings in the app's ISO date format.
        SimpleDateFormat s = AppConstants.accessor.getIsoDateFormat();
        final String fromTimeServer = s.format(new Date(fromCalendar.getTimeInMillis()));

        SimpleDateFormat e = AppConstants.accessor.getIsoDateFormat();
        final String toTimeServer = e.format(new Date(toCalendar.getTimeInMillis()));

        networkApi.fetchTripHistory(fromTimeServer, toTimeServer, new Consumer<ObjectListResponse>() {
            @Override
            public final void accept(ObjectListResponse response) {
                // Progress is hidden first for every response; a null response does nothing else.
                activity.hideProgress();
                // With the OK status code, the response objects replace the view's trip history
                // list. Any other code shows the description, if there is one, both as the view
                // title and as an activity message.
                if (response != null && response.getCode() == AppConstants.accessor.getStatusOk()) {
                    TripHistoryView view = getView();
                    if (view != null) {
                        MutableLiveData<ArrayList<TripDay>> getTripHistory = view.getTripHistory();
                        if (getTripHistory != null) {
                            getTripHistory.setValue(response.getObjects());
                        }
                    }
                } else if (response != null) {
                    String description = response.getDescription();
                    if (description != null) {
                        LoadingState view = getView();
                        if (view != null) {
                            MutableLiveData<String> getTitle = view.getTitle();
                            if (getTitle != null) {
                                getTitle.setValue(description);
                            }
                        }
                        activity.showMessage(description);
                    }
                }
            }
        }, new Consumer<ApiException>() {
            @Override
            public final void accept(ApiException error) {
                // On a network error, the view's progress flag is set to false and the activity's
                // progress is hidden before a message is shown.
                LoadingState view = getView();
                if (view != null) {
                    MutableLiveData<Boolean> getProgressView = view.getProgressView();
                    if (getProgressView != null) {
                        getProgressView.setValue(false);
                    }
                }
                activity.hideProgress();
                // default-argument call: the message parameter keeps its default
                activity.showMessage();

                // A description on the error also goes to the view title.
                if (error != null) {
                    String description = error.getDescription();
                    if (description != null) {
                        LoadingState view1 = getView();
                        if (view1 != null) {
                            MutableLiveData<String> getTitle = view1.getTitle();
                            if (getTitle != null) {
                                getTitle.setValue(description);
                            }
                        }
                        activity.showMessage();
                    }
                }
            }
        });
    }

}
