/*
 * Read-only coordinate pair filled by Gson; boxed Doubles let a missing latitude or longitude stay
 * null instead of 0.0.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GeoPoint implements Serializable {
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }
}
