/*
 * Gson model extending UserProfile with two read-only cab fields, registration number from key
 * cabRegNo and cab type from cabType; both stay null when absent.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CabProfile extends UserProfile implements Serializable {
    @SerializedName("cabRegNo")
    private String cabRegistrationNumber;
    @SerializedName("cabType")
    private String cabType;

    public final String getCabRegistrationNumber() {
        return this.cabRegistrationNumber;
    }

    public final String getCabType() {
        return this.cabType;
    }
}
