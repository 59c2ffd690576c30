/*
 * A response envelope whose responseObject array Gson reads into a list of TripDay objects,
 * returned by getObjects.
 */
package com.mibeza.transportlibrary.network.response;

import app.booking.model.TripDay;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ObjectListResponse extends BaseResponse {
    @SerializedName("responseObject")
    private ArrayList<TripDay> objects;

    public final ArrayList<TripDay> getObjects() {

        return this.objects;
    }
}
