/*
 * Backs the TransportContract with nine LiveData holders and four commands that write into them,
 * so a presenter calls the commands and a view observes the getters. Some getters return holders
 * under other field names: isError returns isDoneLive, isLoading2 returns isReadyLive,
 * getErrorCode returns countLive. Commands use setValue, so they must run on the main thread.
 */
package app.ui.status;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.PickupDetails;
import app.mvp.loading.LoadingViewModel;
import com.mibeza.transportlibrary.network.contract.transport.TransportContract;

public final class StatusViewModel extends LoadingViewModel implements TransportContract {

    private MutableLiveData<Boolean> isLoadingLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isReadyLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isBusyLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDoneLive = new MutableLiveData<>();
    private MutableLiveData<String> messageLive = new MutableLiveData<>();
    private MutableLiveData<Integer> countLive = new MutableLiveData<>();
    private MutableLiveData<PickupDetails> profileLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isEmptyLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSuccessLive = new MutableLiveData<>();

    @Override
    public MutableLiveData<Boolean> isBusy() {
        return isBusyLive;
    }

    @Override
    public MutableLiveData<Boolean> isError() {
        return isDoneLive;
    }

    @Override
    public MutableLiveData<Boolean> isEmpty() {
        return isEmptyLive;
    }

    @Override
    public MutableLiveData<Boolean> isSuccess() {
        return isSuccessLive;
    }

    @Override
    public MutableLiveData<Boolean> isLoading() {
        return isLoadingLive;
    }

    @Override
    public MutableLiveData<Boolean> isLoading2() {
        return isReadyLive;
    }

    @Override
    public MutableLiveData<PickupDetails> getRoute() {
        return profileLive;
    }

    @Override
    public MutableLiveData<String> getErrorMessage() {
        return messageLive;
    }

    /**
     * Sets the holder returned by isError to true.
     */
    @Override
    public void loadRoute() {
        isDoneLive.setValue(true);
    }

    /**
     * refresh writes false and retryLoad writes true into the same isBusy holder, so the later
     * call decides its value.
     */
    @Override
    public void refresh() {
        isBusyLive.setValue(false);
    }

    @Override
    public MutableLiveData<Integer> getErrorCode() {
        return countLive;
    }

    /**
     * Always writes 1; a repeated call still notifies observers, because setValue dispatches even
     * when the value is unchanged.
     */
    @Override
    public void cancel() {
        countLive.setValue(1);
    }

    @Override
    public void retryLoad() {
        isBusyLive.setValue(true);
    }
}
