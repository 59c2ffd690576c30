/*
 * Serializable analytics event whose only stored value is eventAction, which Gson reads and writes
 * under that key; the other setters take a value and keep none of it.
 */
package app.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AnalyticsEvent implements Serializable {
    /**
     * The one field Gson maps; a new event leaves it null until setEventAction is called.
     */
    @SerializedName("eventAction")
    private String eventAction;

    public final void setUserId(String str) {
    }

    public final void setSource(String str) {
    }

    public final String getEventAction() {
        return this.eventAction;
    }

    public final void setEventAction(String str) {
        this.eventAction = str;
    }

    public final void setEventLabel(String str) {
    }

    public final void setEventValue(Integer num) {
    }

    public final void setEventCategory(String str) {
    }

    public final void setTimestamp(String str) {
    }

    public final void setScreenName(String str) {
    }
}
