package com.mibeza.transportlibrary.network.contract.transport;

import androidx.lifecycle.m;

import app.mvp.loading.LoadingState;
import app.booking.model.PickupDetails;

/**
 * Exposes the route screen state as observables, with separate flags for empty, error, loading and
 * success.
 */
public interface TransportContract extends LoadingState {

    void cancel();

    m<Integer> getErrorCode();

    m<String> getErrorMessage();

    m<PickupDetails> getRoute();

    m<Boolean> isEmpty();

    m<Boolean> isError();

    m<Boolean> isLoading2();

    m<Boolean> isSuccess();

    void loadRoute();

    void refresh();

    void retryLoad();
}
