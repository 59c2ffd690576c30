/*
 * Implements TrackingView by turning each command into a setValue on the holder that one of the
 * getters exposes, so a presenter drives it and a view observes. Because commands use setValue,
 * they must run on the main thread. getEvents and getNetworkState return holders that no method
 * here writes.
 */
package app.ui.trip;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.AppStoreForceUpdate;
import app.mvp.loading.LoadingViewModel;
import com.mibeza.transportlibrary.network.mvp.TrackingView;

public class TripViewModel extends LoadingViewModel implements TrackingView {

    private MutableLiveData<AppStoreForceUpdate> tripLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> startedLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> activeLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> pausedLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> endedLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> flaggedLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelledLive = new MutableLiveData<>();
    private MutableLiveData<String> noteLive = new MutableLiveData<>();

    @Override
    public MutableLiveData<String> getErrorMessage() {
        return noteLive;
    }

    @Override
    public MutableLiveData<Boolean> getSuccessState() {
        return activeLive;
    }

    @Override
    public MutableLiveData<Boolean> getLoadingState() {
        return flaggedLive;
    }

    @Override
    public MutableLiveData<Boolean> getFinishedState() {
        return cancelledLive;
    }

    @Override
    public MutableLiveData<Boolean> getValidState() {
        return endedLive;
    }

    /**
     * Writes true into the holder returned by getValidState.
     */
    @Override
    public void showInvalidSecondInput() {
        endedLive.setValue(true);
    }

    @Override
    public MutableLiveData<Boolean> getEmptyState2() {
        return startedLive;
    }

    @Override
    public MutableLiveData<AppStoreForceUpdate> getEvents() {
        return tripLive;
    }

    /**
     * Writes true into the holder returned by getFinishedState.
     */
    @Override
    public void showSuccess() {
        cancelledLive.setValue(true);
    }

    @Override
    public MutableLiveData<Boolean> getNetworkState() {
        return pausedLive;
    }

    /**
     * showLoading and hideLoading share the holder returned by getEmptyState2, writing true and
     * false; the last call decides its value.
     */
    @Override
    public void showLoading() {
        startedLive.setValue(true);
    }

    /**
     * Writes true into the holder returned by getSuccessState.
     */
    @Override
    public void showInvalidFirstInput() {
        activeLive.setValue(true);
    }

    /**
     * Writes true into the holder returned by getLoadingState.
     */
    @Override
    public void showEmptyInputs() {
        flaggedLive.setValue(true);
    }

    @Override
    public void hideLoading() {
        startedLive.setValue(false);
    }
}
