/*
 * Mutable description of a place, with city, street and landmark strings and an arrival time. No
 * field is annotated, so Gson uses the field names as keys.
 */
package app.booking.model;

import java.io.Serializable;

public final class LocationDetail implements Serializable {
    private String city;
    private String street;
    private String landmark;
    /**
     * Boxed, so it can be null; getArrivalTime returns null until a value is set.
     */
    private Long arrivalTime;

    public final void setArrivalTime(Long l) {
        this.arrivalTime = l;
    }

    public final Long getArrivalTime() {
        return this.arrivalTime;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setLandmark(String str) {
        this.landmark = str;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setStreet(String str) {
        this.street = str;
    }
}
