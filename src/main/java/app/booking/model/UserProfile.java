/*
 * Gson model of a user: names, contact details, address, type, picture and home and nodal-point
 * coordinates, all held as strings, and a tag set by the app; CabProfile extends it. Most getters
 * return values as stored, while getEmailId and getGenderInitial turn missing values into display
 * text. Coordinates can also be replaced through setters.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    /**
     * Coordinates are strings, so no number check happens when they are read or set.
     */
    @SerializedName("homeLatitude")
    private String homeLatitude;
    @SerializedName("homeLongitude")
    private String homeLongitude;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("nodalPointLatitude")
    private String nodalPointLatitude;
    @SerializedName("nodalPointLongitude")
    private String nodalPointLongitude;
    /**
     * Read from the snake_case key user_pic, unlike the camelCase keys around it.
     */
    @SerializedName("user_pic")
    private String userPic;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userMobile")
    private String userMobile;
    @SerializedName("userType")
    private String userType;

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final String getEmailId() {
        // Null and empty both become the text N/A, so the result is never null or empty.
        CharSequence charSequence = this.emailId;
        if (charSequence == null || charSequence.length() == 0) {
            return "N/A";
        }
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getUserMobile() {
        return this.userMobile;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getNodalPointLatitude() {
        return this.nodalPointLatitude;
    }

    public final String getNodalPointLongitude() {
        return this.nodalPointLongitude;
    }

    public final String getHomeLatitude() {
        return this.homeLatitude;
    }

    public final void setHomeLatitude(String str) {
        this.homeLatitude = str;
    }

    public final String getHomeLongitude() {
        return this.homeLongitude;
    }

    public final void setHomeLongitude(String str) {
        this.homeLongitude = str;
    }

    public final String getUserPic() {
        return this.userPic;
    }

    public final String getGenderInitial() {
        // First letter of gender in upper case, e.g. female gives F; a null gender gives the
        // four-letter text null through String.valueOf, and an empty one throws from charAt(0).
        String gender = this.gender;
        return String.valueOf(gender != null ? Character.valueOf(Character.toUpperCase(gender.charAt(0))) : null);
    }

    public final void setNodalPointLatitude(String str) {
        this.nodalPointLatitude = str;
    }

    public final void setNodalPointLongitude(String str) {
        this.nodalPointLongitude = str;
    }

    /**
     * Not annotated, so Gson uses the field name tag as its key.
     */
    private String tag;

    /**
     * The tag is the device's push token, sent to the server with the user.
     */
    public final void setTag(String str) {
        this.tag = str;
    }
}
