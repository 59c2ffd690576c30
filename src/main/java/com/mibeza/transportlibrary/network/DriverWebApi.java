/*
 * Retrofit declaration of the driver app's HTTP calls: OTP login and logout, app version lookup,
 * trip lists and details, trip status and profile updates, and a geofencing notification.
 * driverLogin posts userMobile and otp as form-encoded fields and leaves the reply untyped. Each
 * method returns an RxJava Observable of the whole Response, so status codes and error bodies
 * reach the caller as values. The Holder class and initialized field add no endpoints.
 */
package com.mibeza.transportlibrary.network;

import app.booking.model.CabProfile;
import app.booking.model.RiderList;
import app.booking.model.Trip;

import com.mibeza.transportlibrary.network.response.BaseResponse;
import com.mibeza.transportlibrary.network.response.DataListResponse;
import com.mibeza.transportlibrary.network.response.NearbyStopResponse;
import com.mibeza.transportlibrary.network.response.StopListResponse;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations. Every URL here is absolute, so a base
 * URL set on the Retrofit instance does not apply to these calls.
 */
public interface DriverWebApi {

    /**
     * Login APIs
     */
    @FormUrlEncoded
    @POST("https://transit-api.example/ /login/validateOTP")
    Observable<Response<Object>> driverLogin(@Field("userMobile") String userMobile, @Field("otp") String otp);

    /**
     * Sends the user id as a path segment with GET and reads the body as BaseResponse.
     */
    @GET("https://transit-api.example/ /userManagement/logout/{userId}")
    Observable<Response<BaseResponse>> logout(@Path("userId") String userId);

    /**
     * Requests an OTP for the mobile number in the path; driverLogin sends a mobile number and an
     * OTP back as form fields.
     */
    @GET("https://transit-api.example/ /login/generateOTPForMobileNo/{userMobile}")
    Observable<Response<BaseResponse>> sendOtp(@Path("userMobile") String userMobile);

    /**
     * GET API List
     */
    @GET("https://transit-api.example/ /appVersionDetails/getAllAppVersionDetailsByAppNameAndPlatform/{appName}/{appPlatform}")
    Observable<Response<DataListResponse>> getAppVersion(@Path("appName") String appName, @Path("appPlatform") String appPlatform);


    /**
     * Trip APIs
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripListForDriverOrVendor/{startDate}/{endDate}")
    Observable<Response<StopListResponse>> todayTrips(@Path("startDate") String startDate,
                                                  @Path("endDate") String endDate,
                                                  @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                  @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                  @Query("fetchEventDetails") boolean fetchEventDetails,
                                                  @Query("driverId") String riderEmpId);

    /**
     * Uses the same endpoint as todayTrips, whose riderEmpId argument likewise becomes the
     * driverId query parameter. This method adds textToSearch, orders its arguments differently
     * and types the body as Object rather than StopListResponse.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripListForDriverOrVendor/{startDate}/{endDate}")
    Observable<Response<Object>> tripHistory( @Path("startDate") String startDate,
                                                  @Path("endDate") String endDate,
                                                  @Query("driverId") String riderEmpId,
                                                  @Query("textToSearch") String textToSearch,
                                                  @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                  @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                  @Query("fetchEventDetails") boolean fetchEventDetails);

    /**
     * Fetches one trip by the id in the path; the three booleans go out as the fetchRiderDetails,
     * fetchDriverDetails and fetchEventDetails query values true or false.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripDetailsById/{tripId}")
    Observable<Response<NearbyStopResponse>> tripDetailsResponse(@Path("tripId") String tripId,
                                                             @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                             @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                             @Query("fetchEventDetails") boolean fetchEventDetails);

    /**
     * Takes the same parameters as tripDetailsResponse but calls a separate trip history endpoint,
     * with the same NearbyStopResponse body type.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripHistoryByTripId/{tripId}")
    Observable<Response<NearbyStopResponse>> tripHistoryDetailsResponse(@Path("tripId") String tripId,
                                                             @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                             @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                             @Query("fetchEventDetails") boolean fetchEventDetails);



    /**
     * Sends the whole Trip as the request body through the configured converter.
     */
    @PUT("https://transit-api.example/trip-microsrv/tripManagement/updateTripDetails")
    Observable<Response<BaseResponse>> changeTripStatus(@Body Trip trip);

    /**
     * Builds the same request as changeTripStatus: same endpoint, method and Trip body.
     */
    @PUT("https://transit-api.example/trip-microsrv/tripManagement/updateTripDetails")
    Observable<Response<BaseResponse>> changeEmployeeTripStatus(@Body Trip trip);
    /**
     * Profile APIs
     */
    @PUT("https://transit-api.example/ /userManagement/updateUserById/{userId}")
    Observable<Response<BaseResponse>> updateUserDetails(@Path("userId") String userId, @Body CabProfile cabProfile);

    /**
     * POSTs a RiderList body to a notification service path, separate from the trip service used
     * above.
     */
    @POST("https://transit-api.example/notification-microsrv/sendNotification/geoFencingNotification ")
    Observable<Response<BaseResponse>> notifyEmployeeCabIsComming(@Body RiderList body);


    /**
     * The private constructor makes instance the only Holder that can exist.
     */
    final class Holder {
        static final Holder instance = new Holder();

        private Holder() {}
    }

    // Loads the holder class when the interface is initialized.
    boolean initialized = initialize();

    /**
     * Reading Holder.instance forces Holder's static initializer to run. The method always returns
     * true, and that value is stored in the implicitly static final initialized field.
     */
    static boolean initialize() {
        DriverWebApi.Holder holder = DriverWebApi.Holder.instance;
        return true;
    }
}
