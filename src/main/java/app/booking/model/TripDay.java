/*
 * Groups the trips of one day under a date string read by Gson, and orders days by that date.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.common.DateUtils;

public final class TripDay implements Comparable<TripDay> {
    @SerializedName("listOfTrips")
    private ArrayList<Trip> listOfTrips = new ArrayList<>();
    @SerializedName("tripDate")
    private String tripDate = "";

    @Override
    public int compareTo(TripDay tripDay) {
        // Both dates become milliseconds through DateUtils.helper and compare numerically, so
        // sorting puts the earliest day first; equal instants give 0.
        long a = DateUtils.helper.parseDateToMillis(this.tripDate);
        long a2 = DateUtils.helper.parseDateToMillis(tripDay.tripDate);
        if (a < a2) {
            return -1;
        }
        return a == a2 ? 0 : 1;
    }

    public final ArrayList<Trip> getListOfTrips() {
        return this.listOfTrips;
    }

    public final String getTripDate() {
        return this.tripDate;
    }
}
