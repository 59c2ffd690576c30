/*
 * Contract for requesting data for an app id and type, with RxJava consumers for a
 * DataListResponse on success and an ApiException on failure.
 */
package com.mibeza.transportlibrary.network;

import io.reactivex.functions.Consumer;

import com.mibeza.transportlibrary.network.response.ApiException;
import com.mibeza.transportlibrary.network.response.DataListResponse;

public interface RemoteDataSource {

    void  requestData(
            String appId,
            String appType,
            Consumer<DataListResponse> success,
            Consumer<ApiException> error);
}
