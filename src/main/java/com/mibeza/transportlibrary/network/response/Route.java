/*
 * A serializable route shape read from JSON: start and end GeoPoints plus a polyline string. They
 * are mapped from the snake_case keys start_point, end_point and polyline and exposed through
 * read-only getters.
 */
package com.mibeza.transportlibrary.network.response;

import app.booking.model.GeoPoint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Route implements Serializable {
    @SerializedName("end_point")
    private GeoPoint endPoint;
    @SerializedName("polyline")
    private String polyline;
    @SerializedName("start_point")
    private GeoPoint startPoint;

    public final GeoPoint getEndPoint() {
        return this.endPoint;
    }


    public final String getPolyline() {

        return this.polyline;
    }


    public final GeoPoint getStartPoint() {

        return this.startPoint;
    }
}
