/*
 * Contract for a screen's loading, progress, empty-state, title and message state, each exposed as
 * MutableLiveData for observers and changed through the matching show, start, stop or set call.
 */
package app.mvp.loading;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.AppStoreForceUpdate;

public interface LoadingState {
    MutableLiveData<AppStoreForceUpdate> getEvents();
    MutableLiveData<String> getMessage();

    void showMessage(String message);

    void startLoading();

    void stopLoading();

    void showProgress();

    void hideProgress();

    void setTitle(String mTitle);

    void showEmptyState();

    void createProgressView();

    MutableLiveData<Boolean> getEmptyState();

    MutableLiveData<String> getTitle();

    MutableLiveData<Boolean> isLoading();

    MutableLiveData<Boolean> getProgressView();


}
