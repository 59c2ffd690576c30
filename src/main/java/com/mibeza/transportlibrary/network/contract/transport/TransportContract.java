/*
 * Declares the operations and observable LiveData state for loading a route: load, refresh, retry
 * and cancel calls, plus busy, empty, error, success, error code, error message and pickup-detail
 * outputs.
 */
package com.mibeza.transportlibrary.network.contract.transport;

import androidx.lifecycle.MutableLiveData;
import app.mvp.loading.LoadingState;
import app.booking.model.PickupDetails;

public interface TransportContract extends LoadingState {

    void cancel();

    MutableLiveData<Integer> getErrorCode();

    MutableLiveData<String> getErrorMessage();

    MutableLiveData<PickupDetails> getRoute();

    MutableLiveData<Boolean> isBusy();

    MutableLiveData<Boolean> isEmpty();

    MutableLiveData<Boolean> isError();

    MutableLiveData<Boolean> isLoading2();

    MutableLiveData<Boolean> isSuccess();

    void loadRoute();

    void refresh();

    void retryLoad();
}
