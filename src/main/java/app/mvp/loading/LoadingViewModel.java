/*
 * Holds screen status in MutableLiveData fields that views observe, each show, start, stop or set
 * method writing one value. Showing or hiding the empty state, and setting a null title, also end
 * loading. The progress flag exists only after createProgressView, so that call has to come before
 * getProgressView is observed; until then showProgress and hideProgress do nothing.
 */
package app.mvp.loading;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.AppStoreForceUpdate;

public class LoadingViewModel implements LoadingState {

    private MutableLiveData<AppStoreForceUpdate> events = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    // stays null until createProgressView() is called
    public MutableLiveData<Boolean> progressView;
    private MutableLiveData<String> title = new MutableLiveData<>();

    @Override
    public MutableLiveData<AppStoreForceUpdate> getEvents() {
        return events;
    }

    @Override
    public MutableLiveData<String> getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        // MutableLiveData.setValue must run on the main thread, so this and the other setters here
        // are main-thread calls.
        this.title.setValue(title);
        // A null title counts as no title: the empty state is hidden, which also sets loading to
        // false.
        if (title == null) {
            hideEmptyState();
        }
    }

    @Override
    public void showMessage(String message) {
        this.message.setValue(message);
    }

    @Override
    public void startLoading() {
        loading.setValue(true);
    }

    @Override
    public void showProgress() {
        if (progressView != null)
            progressView.setValue(true);
    }

    @Override
    public void hideProgress() {
        if (progressView != null)
            progressView.setValue(false);
    }

    @Override
    public void showEmptyState() {
        emptyState.setValue(true);
        stopLoading();
    }

    @Override
    public void createProgressView() {
        // Each call replaces the LiveData, so observers attached to an earlier instance stop
        // receiving updates.
        progressView = new MutableLiveData<>();
    }

    @Override
    public MutableLiveData<Boolean> getProgressView() {
        return progressView;
    }

    @Override
    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public void hideEmptyState() {
        emptyState.setValue(false);
        stopLoading();
    }

    @Override
    public MutableLiveData<String> getMessage() {
        return message;
    }

    @Override
    public MutableLiveData<Boolean> isLoading() {
        return loading;
    }

    @Override
    public void stopLoading() {
        loading.setValue(false);
    }
}
