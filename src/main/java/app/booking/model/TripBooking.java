/*
 * One trip booking as Gson parses it: arrival location, address, pickup point and riders, plus UI
 * state from ObservableModel. A status badge pairs label text with a color value for display.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.res.AppColors;
import kotlin.Pair;

public final class TripBooking extends ObservableModel implements Serializable {
    @SerializedName("location_arrival_time")
    private LocationDetail arrivalLocation;
    @SerializedName("address")
    private String address;
    /**
     * Starts as an empty label on AppColors.white, so the getter returns a pair until null is set.
     */
    private Pair<String, Integer> statusBadge = new Pair<>("", AppColors.white);
    @SerializedName("pickupPoint")
    private String pickupPoint;
    @SerializedName("riders")
    private ArrayList<Rider> riders;

    public final void setArrivalLocation(LocationDetail locationDetail) {
        this.arrivalLocation = locationDetail;
    }

    public final LocationDetail getArrivalLocation() {
        return this.arrivalLocation;
    }

    public final void setStatusBadge(Pair<String, Integer> keyValuePair) {
        this.statusBadge = keyValuePair;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final ArrayList<Rider> getRiders() {
        // Returns the stored list itself, or null when the JSON had no riders key.
        return this.riders;
    }

    public final void setRiders(ArrayList<Rider> arrayList) {
        this.riders = arrayList;
    }

    public final void setSeatCount(int i) {
    }

    public final Pair<String, Integer> getStatusBadge() {
        return this.statusBadge;
    }

    public final String getPickupPoint() {
        return this.pickupPoint;
    }

    public final void setPickupPoint(String str) {
        this.pickupPoint = str;
    }
}
