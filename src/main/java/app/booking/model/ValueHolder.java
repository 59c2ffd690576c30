/*
 * Mutable holder of a single string value, with no state from its empty BaseModel superclass.
 */
package app.booking.model;

public final class ValueHolder extends BaseModel {

    private String value;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
