/*
 * Exposes three string LiveData holders for the LocationView contract: getShowLoading returns
 * titleLive, getHideLoading returns subtitleLive and getSuccessMessage returns detailLive. No
 * method here writes them, so values come only from callers that set a returned holder.
 */
package app.ui.flags;

import androidx.lifecycle.MutableLiveData;
import app.location.LocationView;
import app.mvp.loading.LoadingViewModel;

public final class FlagsViewModel extends LoadingViewModel implements LocationView {

    private MutableLiveData<String> titleLive = new MutableLiveData<>();
    private MutableLiveData<String> subtitleLive = new MutableLiveData<>();
    private MutableLiveData<String> detailLive = new MutableLiveData<>();

    @Override
    public MutableLiveData<String> getSuccessMessage() {
        return detailLive;
    }

    @Override
    public MutableLiveData<String> getHideLoading() {
        return subtitleLive;
    }

    @Override
    public MutableLiveData<String> getShowLoading() {
        return titleLive;
    }
}
