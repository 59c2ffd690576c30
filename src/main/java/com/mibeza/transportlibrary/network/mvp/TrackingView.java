/*
 * View contract driven by the presenter: LiveData holders for state flags and error text, plus
 * callbacks for loading, input validation and success.
 */
package com.mibeza.transportlibrary.network.mvp;

import androidx.lifecycle.MutableLiveData;
import app.mvp.loading.LoadingState;

public interface TrackingView extends LoadingState {
  /**
   * Set to true by login when a refusal arrives without a description.
   */
  MutableLiveData<Boolean> getNetworkState();

  MutableLiveData<Boolean> getEmptyState2();

  MutableLiveData<Boolean> getLoadingState();

  MutableLiveData<Boolean> getValidState();

  MutableLiveData<Boolean> getSuccessState();

  MutableLiveData<Boolean> getFinishedState();

  /**
   * Receives login descriptions from responses and ApiExceptions, and may be set to null.
   */
  MutableLiveData<String> getErrorMessage();

  void hideLoading();

  void showEmptyInputs();

  void showInvalidFirstInput();

  void showInvalidSecondInput();

  void showLoading();

  void showSuccess();
}
