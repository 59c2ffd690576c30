/*
 * Retrofit declaration for the shared app version lookup, returning an Observable of the full HTTP
 * response.
 */
package com.mibeza.transportlibrary.network;

import com.mibeza.transportlibrary.network.response.DataListResponse;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CommonWebApi {

    /**
     * Common Api's
     */
    @GET("https://transit-api.example/ /appVersion/appDetailByAppIdAndAppType/{appId}/{appType}")
    Observable<Response<java.util.List<DataListResponse>>> getAppVersion(@Path("appId") String appId, @Path("appType") String appType);


    final class Holder {
        static final Holder instance = new Holder();

        private Holder() {}
    }

    // Loads the holder class when the interface is initialized.
    boolean initialized = initialize();

    static boolean initialize() {
        CommonWebApi.Holder holder = CommonWebApi.Holder.instance;
        return true;
    }
}
