/*
 * Serializable Gson wrapper that reads only the userId key and exposes it read-only.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserIdHolder implements Serializable {
    @SerializedName("userId")
    private String userId;

    public final String getUserId() {
        return this.userId;
    }
}
