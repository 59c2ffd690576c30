package app.ui.trip;

import androidx.lifecycle.m;

import app.booking.model.AppStoreForceUpdate;
import app.mvp.loading.LoadingViewModel;
import com.mibeza.transportlibrary.network.mvp.TrackingView;

/**
 * Each show call writes true to one holder; only hideLoading ever writes false, and only to the
 * loading holder.
 */
public class TripViewModel extends LoadingViewModel implements TrackingView {

    private m<AppStoreForceUpdate> tripLive = new m<>();
    private m<Boolean> startedLive = new m<>();
    private m<Boolean> activeLive = new m<>();
    private m<Boolean> pausedLive = new m<>();
    private m<Boolean> endedLive = new m<>();
    private m<Boolean> flaggedLive = new m<>();
    private m<Boolean> cancelledLive = new m<>();
    private m<String> noteLive = new m<>();

    @Override
    public m<String> getErrorMessage() {
        return noteLive;
    }

    @Override
    public m<Boolean> getSuccessState() {
        return activeLive;
    }

    @Override
    public m<Boolean> getLoadingState() {
        return flaggedLive;
    }

    @Override
    public m<Boolean> getFinishedState() {
        // The finished state is the holder showSuccess sets, so observers of getFinishedState see
        // true after showSuccess.
        return cancelledLive;
    }

    @Override
    public m<Boolean> getValidState() {
        return endedLive;
    }

    @Override
    public void showInvalidSecondInput() {
        // Invalid second input is reported through the holder returned by getValidState, which
        // then reads true.
        endedLive.a(true);
    }

    @Override
    public m<Boolean> getEmptyState2() {
        // getEmptyState2 returns the loading holder, toggled by showLoading and hideLoading.
        return startedLive;
    }

    @Override
    public m<AppStoreForceUpdate> getEvents() {
        return tripLive;
    }

    @Override
    public void showSuccess() {
        cancelledLive.a(true);
    }

    @Override
    public m<Boolean> getNetworkState() {
        return pausedLive;
    }

    @Override
    public void showLoading() {
        startedLive.a(true);
    }

    @Override
    public void showInvalidFirstInput() {
        // Invalid first input is reported through the holder returned by getSuccessState.
        activeLive.a(true);
    }

    @Override
    public void showEmptyInputs() {
        flaggedLive.a(true);
    }

    @Override
    public void hideLoading() {
        // Writes false to the same holder showLoading sets, so the two calls must alternate for
        // observers to see the correct loading state.
        startedLive.a(false);
    }
}
