/*
 * A response envelope that holds the responseObject array as a list of Trip objects, returned by
 * getStops.
 */
package com.mibeza.transportlibrary.network.response;

import app.booking.model.Trip;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StopListResponse extends BaseResponse {
    @SerializedName("responseObject")
    private ArrayList<Trip> stops;

    public final ArrayList<Trip> getStops() {

        return this.stops;
    }
}
