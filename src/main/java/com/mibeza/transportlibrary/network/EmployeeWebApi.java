/*
 * Retrofit declaration of the employee app's HTTP calls: login, logout, app version lookup, trip
 * lists, history, details and polylines, and trip status and profile updates. login posts a
 * HashMap of string pairs as its body, serialized by the configured converter, and reads a
 * RouteResponse. Each method returns an RxJava Observable of the full Response, so status codes
 * reach the caller as values. The Holder class and initialized field add no endpoints.
 */
package com.mibeza.transportlibrary.network;

import app.booking.model.PickupDetails;
import app.booking.model.Trip;

import com.mibeza.transportlibrary.network.helper.NetworkHelper;
import com.mibeza.transportlibrary.network.response.BaseResponse;
import com.mibeza.transportlibrary.network.response.DataListResponse;
import com.mibeza.transportlibrary.network.response.NearbyStopResponse;
import com.mibeza.transportlibrary.network.response.ObjectListResponse;
import com.mibeza.transportlibrary.network.response.RouteResponse;
import com.mibeza.transportlibrary.network.response.StopListResponse;

import io.reactivex.Observable;
import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmployeeWebApi {

    /**
     * Login APIs
     */
    @POST("https://transit-api.example/ /login/EmployeeLogin")
    Observable<Response<RouteResponse>> login(@Body HashMap<String, String> paramObject);

    /**
     * Makes the same logout request as DriverWebApi: a GET with the user id in the path.
     */
    @GET("https://transit-api.example/ /userManagement/logout/{userId}")
    Observable<Response<BaseResponse>> logout(@Path("userId") String userId);

    /**
     * GET API List
     */
    @GET("https://transit-api.example/ /appVersionDetails/getAllAppVersionDetailsByAppNameAndPlatform/{appName}/{appPlatform}")
    Observable<Response<DataListResponse>> getAppVersion(@Path("appName") String appName, @Path("appPlatform") String appPlatform);


    /**
     * Trip APIs
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getEmployeeTripList/{riderEmpId}/{startDate}/{endDate}")
    Observable<Response<StopListResponse>> todayTrips(@Path("riderEmpId") String riderEmpId,
                                                  @Path("startDate") String startDate,
                                                  @Path("endDate") String endDate,
                                                  @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                  @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                  @Query("fetchEventDetails") boolean fetchEventDetails);
    /**
     * Like todayTrips, the employee id and both dates are path segments, but this endpoint returns
     * an ObjectListResponse.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripHistoryByEmployeeId/{riderEmpId}/{startDate}/{endDate}")
    Observable<Response<ObjectListResponse>> tripHistory(@Path("riderEmpId") String riderEmpId,
                                                  @Path("startDate") String startDate,
                                                  @Path("endDate") String endDate,
                                                  @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                  @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                  @Query("fetchEventDetails") boolean fetchEventDetails);

    /**
     * Has the same endpoint, parameters and response type as tripHistory, so the two build
     * identical requests.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripHistoryByEmployeeId/{riderEmpId}/{startDate}/{endDate}")
    Observable<Response<ObjectListResponse>> tripHistoryEmp(@Path("riderEmpId") String riderEmpId,
                                                     @Path("startDate") String startDate,
                                                     @Path("endDate") String endDate,
                                                     @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                     @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                     @Query("fetchEventDetails") boolean fetchEventDetails);

    /**
     * A POST with no body, path or query values; the reply is untyped Object.
     */
    @POST("https://transit-api.example/trip-microsrv/trip_polylines")
    Observable<Response<Object>> tripPolyLines();

    /**
     * Fetches one trip by id; the three booleans go out as query values true or false.
     */
    @GET("https://transit-api.example/trip-microsrv/tripManagement/getTripDetailsById/{tripId}")
    Observable<Response<NearbyStopResponse>> tripDetailsResponse(@Path("tripId") String tripId,
                                                             @Query("fetchRiderDetails") boolean fetchRiderDetails,
                                                             @Query("fetchDriverDetails") boolean fetchDriverDetails,
                                                             @Query("fetchEventDetails") boolean fetchEventDetails);

    /**
     * The two changeTripStatus overloads hit the same PUT endpoint. Java picks one by the
     * argument's static type, Trip here and NetworkHelper below, and the converter serializes
     * whichever object is passed.
     */
    @PUT("https://transit-api.example/trip-microsrv/tripManagement/updateTripDetails")
    Observable<Response<BaseResponse>> changeTripStatus(@Body Trip trip);

    /**
     * TripRepository.changeEmployeeTripStatus takes a NetworkHelper, the same body type as this
     * overload.
     */
    @PUT("https://transit-api.example/trip-microsrv/tripManagement/updateTripDetails")
    Observable<Response<BaseResponse>> changeTripStatus(@Body NetworkHelper networkHelper);
    /**
     * Profile APIs
     */
    @PUT("https://transit-api.example/ /userManagement/updateUserById/{userId}")
    Observable<Response<BaseResponse>> updateUserDetails(@Path("userId") String userId, @Body PickupDetails pickupDetails);




    /**
     * The private constructor makes instance the only Holder.
     */
    final class Holder {
        static final Holder instance = new Holder();

        private Holder() {}
    }

    // Loads the holder class when the interface is initialized.
    boolean initialized = initialize();

    /**
     * Reading Holder.instance forces Holder's static initializer to run; the method always returns
     * true, and that value is stored in the implicitly static final initialized field.
     */
    static boolean initialize() {
        EmployeeWebApi.Holder holder = EmployeeWebApi.Holder.instance;
        return true;
    }
}
