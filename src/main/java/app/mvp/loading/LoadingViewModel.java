package app.mvp.loading;

import androidx.lifecycle.m;

import app.booking.model.AppStoreForceUpdate;

/**
 * Holds the observable UI state for a loading screen; every field except progressView is created
 * eagerly so its getter never returns null.
 */
public class LoadingViewModel implements LoadingState {

    private m<AppStoreForceUpdate> events = new m<>();
    private m<String> message = new m<>();
    private m<Boolean> loading = new m<>();
    private m<Boolean> emptyState = new m<>();
    // stays null until createProgressView() is called
    public m<Boolean> progressView;
    private m<String> title = new m<>();

    @Override
    public m<AppStoreForceUpdate> getEvents() {
        return events;
    }

    @Override
    public m<String> getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title.a(title);
        if (title == null) {
            hideEmptyState();
        }
    }

    @Override
    public void showMessage(String message) {
        this.message.a(message);
    }

    @Override
    public void startLoading() {
        loading.a(true);
    }

    @Override
    public void showProgress() {
        if (progressView != null)
            progressView.a(true);
    }

    @Override
    public void hideProgress() {
        if (progressView != null)
            progressView.a(false);
    }

    @Override
    public void showEmptyState() {
        emptyState.a(true);
        stopLoading();
    }

    @Override
    public void createProgressView() {
        progressView = new m<>();
    }

    @Override
    public m<Boolean> getProgressView() {
        return progressView;
    }

    @Override
    public m<Boolean> getEmptyState() {
        return emptyState;
    }

    public void hideEmptyState() {
        emptyState.a(false);
        stopLoading();
    }

    @Override
    public m<String> getMessage() {
        return message;
    }

    @Override
    public m<Boolean> isLoading() {
        return loading;
    }

    @Override
    public void stopLoading() {
        loading.a(false);
    }
}
