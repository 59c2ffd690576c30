package com.mibeza.transportlibrary.network.mvp;

import androidx.lifecycle.m;

import app.mvp.loading.LoadingState;

/**
 * The view side of the tracking screen. It exposes observable holders that the presenter writes
 * results into, plus direct UI commands.
 */
public interface TrackingView extends LoadingState {
  m<Boolean> getNetworkState();

  m<Boolean> getEmptyState2();

  m<Boolean> getLoadingState();

  m<Boolean> getValidState();

  m<Boolean> getSuccessState();

  m<Boolean> getFinishedState();

  m<String> getErrorMessage();

  void hideLoading();

  /**
   * Called when both inputs are blank.
   */
  void showEmptyInputs();

  void showInvalidFirstInput();

  void showInvalidSecondInput();

  void showLoading();

  void showSuccess();
}
