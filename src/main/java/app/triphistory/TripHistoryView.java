package app.triphistory;

import androidx.lifecycle.m;

import app.booking.model.TripDay;
import app.mvp.loading.LoadingState;

import java.util.ArrayList;

/********************
 VIEW DEFINITION
 ********************/
public interface TripHistoryView extends LoadingState {

    /**
     * Trip days for the requested date range, replaced whole on each load.
     */
    public m<ArrayList<TripDay>> getTripHistory();

    m<String> getErrorMessage();

    m<String> getShowLoading();

    m<String> getHideLoading();
}
