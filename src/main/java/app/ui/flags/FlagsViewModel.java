package app.ui.flags;

import androidx.lifecycle.m;

import app.location.LocationView;
import app.mvp.loading.LoadingViewModel;

/**
 * Read-only view model: it has no write path of its own, so the three holders keep whatever their
 * observers or callers put in them.
 */
public final class FlagsViewModel extends LoadingViewModel implements LocationView {

    private m<String> titleLive = new m<>();
    private m<String> subtitleLive = new m<>();
    private m<String> detailLive = new m<>();

    @Override
    public m<String> getSuccessMessage() {
        return detailLive;
    }

    @Override
    public m<String> getHideLoading() {
        return subtitleLive;
    }

    @Override
    public m<String> getShowLoading() {
        return titleLive;
    }
}
