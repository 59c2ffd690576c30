package app.ui.routes;

import androidx.lifecycle.m;

import app.booking.model.TripDay;
import app.mvp.loading.LoadingViewModel;
import app.triphistory.TripHistoryView;

import java.util.ArrayList;

/**
 * Only getters: the history list and three strings hold no value until something outside writes
 * them.
 */
public final class RoutesViewModel extends LoadingViewModel implements TripHistoryView {

    private m<ArrayList<TripDay>> stopsLive = new m<>();
    private m<String> nameLive = new m<>();
    private m<String> codeLive = new m<>();
    private m<String> timeLive = new m<>();

    @Override
    public m<String> getErrorMessage() {
        // The error message holder is separate from the two loading-text holders, so writing one
        // does not change the others.
        return nameLive;
    }

    @Override
    public m<String> getHideLoading() {
        return codeLive;
    }

    @Override
    public m<ArrayList<TripDay>> getTripHistory() {
        return stopsLive;
    }

    @Override
    public m<String> getShowLoading() {
        return timeLive;
    }
}
