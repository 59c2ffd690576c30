/*
 * Extends RemoteDataSource with trip, login, user and push-token operations, each taking RxJava
 * success and error consumers instead of returning results. Most of them return a Disposable,
 * which callers can dispose to cancel the work. syncPushToken and the inherited requestData return
 * nothing.
 */
package com.mibeza.transportlibrary.network;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.booking.model.Trip;

import com.mibeza.transportlibrary.network.helper.NetworkHelper;
import com.mibeza.transportlibrary.network.response.ApiException;
import com.mibeza.transportlibrary.network.response.BaseResponse;
import com.mibeza.transportlibrary.network.response.NearbyStopResponse;
import com.mibeza.transportlibrary.network.response.ObjectListResponse;
import com.mibeza.transportlibrary.network.response.RouteResponse;
import com.mibeza.transportlibrary.network.response.StopListResponse;

public interface TripRepository extends RemoteDataSource {

    Disposable changeTripStatus(
            Trip trip,
            Consumer<BaseResponse> success,
            Consumer<ApiException> error);

    /**
     * Takes a NetworkHelper rather than a Trip, the body type of EmployeeWebApi's second
     * changeTripStatus overload.
     */
    Disposable changeEmployeeTripStatus(
            NetworkHelper networkHelper,
            Consumer<BaseResponse> success,
            Consumer<ApiException> error);

    /**
     * logout and updateUser take no user identifier, so the implementation decides which user they
     * act on.
     */
    Disposable logout(
            Consumer<BaseResponse> success,
            Consumer<ApiException> error);


    Disposable fetchTripDetails(
            String tripId,
            Consumer<NearbyStopResponse> success,
            Consumer<ApiException> error);

    Disposable login(String userName,
                               String password,
                               Consumer<RouteResponse> success,
                               Consumer<ApiException> error);

    /**
     * Sends the stored user; a success reply marks the push token as synced.
     */
    void syncPushToken();

    Disposable updateUser(
            Consumer<BaseResponse> success,
            Consumer<ApiException> error);

    /**
     * Both date-range fetches take start and end as plain strings. History delivers an
     * ObjectListResponse and today's trips a StopListResponse.
     */
    Disposable fetchTripHistory(String startDate, String endDate,
                              Consumer<ObjectListResponse> success,
                              Consumer<ApiException> error);

    Disposable fetchTodayTrips(String startDate, String endDate,
                              Consumer<StopListResponse> success,
                              Consumer<ApiException> error);
}
