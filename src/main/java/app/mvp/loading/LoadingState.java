package app.mvp.loading;

import androidx.lifecycle.m;

import app.booking.model.AppStoreForceUpdate;

/**
 * Contract for a screen's loading, message, title and empty-state observables; the progress
 * observable exists only after createProgressView().
 */
public interface LoadingState {
    m<AppStoreForceUpdate> getEvents();
    m<String> getMessage();

    void showMessage(String message);

    void startLoading();

    void stopLoading();

    void showProgress();

    void hideProgress();

    void setTitle(String mTitle);

    void showEmptyState();

    void createProgressView();

    m<Boolean> getEmptyState();

    m<String> getTitle();

    m<Boolean> isLoading();

    m<Boolean> getProgressView();


}
