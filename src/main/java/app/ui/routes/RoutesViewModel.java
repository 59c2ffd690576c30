/*
 * Serves the TripHistoryView contract with four LiveData holders, each getter returning the same
 * object on every call so writers and observers meet in it. No method here sets a value.
 */
package app.ui.routes;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.TripDay;
import app.mvp.loading.LoadingViewModel;
import app.triphistory.TripHistoryView;

import java.util.ArrayList;

public final class RoutesViewModel extends LoadingViewModel implements TripHistoryView {

    private MutableLiveData<ArrayList<TripDay>> stopsLive = new MutableLiveData<>();
    private MutableLiveData<String> nameLive = new MutableLiveData<>();
    private MutableLiveData<String> codeLive = new MutableLiveData<>();
    private MutableLiveData<String> timeLive = new MutableLiveData<>();

    @Override
    public MutableLiveData<String> getErrorMessage() {
        return nameLive;
    }

    @Override
    public MutableLiveData<String> getHideLoading() {
        return codeLive;
    }

    /**
     * Until a list is set, getValue on this holder returns null rather than an empty list.
     */
    @Override
    public MutableLiveData<ArrayList<TripDay>> getTripHistory() {
        return stopsLive;
    }

    @Override
    public MutableLiveData<String> getShowLoading() {
        return timeLive;
    }
}
