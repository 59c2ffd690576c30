/*
 * Adds to LoadingState LiveData for the loaded TripDay list, an error message, and string signals
 * to show and hide loading.
 */
package app.triphistory;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.TripDay;
import app.mvp.loading.LoadingState;

import java.util.ArrayList;

/********************
 VIEW DEFINITION
 ********************/
public interface TripHistoryView extends LoadingState {

    public MutableLiveData<ArrayList<TripDay>> getTripHistory();

    MutableLiveData<String> getErrorMessage();

    MutableLiveData<String> getShowLoading();

    MutableLiveData<String> getHideLoading();
}
