/*
 * Serializable type with no fields; setActive accepts a flag and stores nothing.
 */
package app.booking.model;

import java.io.Serializable;

public final class ToggleModel implements Serializable {
    public final void setActive(boolean z) {
    }
}
