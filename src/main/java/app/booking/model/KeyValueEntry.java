/*
 * Mutable pair of strings; with no SerializedName annotations, Gson would use the field names key
 * and value as JSON keys.
 */
package app.booking.model;

import java.io.Serializable;

public final class KeyValueEntry implements Serializable {
    private String key;
    private String value;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        this.key = str;
    }
}
