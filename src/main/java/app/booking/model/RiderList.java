/*
 * Type with no fields; only a no-argument constructor is declared.
 */
package app.booking.model;

import java.util.ArrayList;

public final class RiderList {
    public RiderList() {
        new ArrayList<>();
    }
}
