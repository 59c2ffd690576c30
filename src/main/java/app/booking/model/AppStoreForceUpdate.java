/*
 * Read-only Gson model of a forced-update notice: a version number and a time stamp string; a
 * missing version key leaves the int at 0.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

public final class AppStoreForceUpdate {
    @SerializedName("appStoreForceUpdateVersion")
    private int forceUpdateVersion;
    @SerializedName("appStoreForceUpdateDateTimeStamp")
    private String forceUpdateDateTimeStamp;

    public final String getDateTimeStamp() {
        return this.forceUpdateDateTimeStamp;
    }

    public final int getVersion() {
        return this.forceUpdateVersion;
    }
}
