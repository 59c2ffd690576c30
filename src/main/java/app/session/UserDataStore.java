/*
 * Session contract whose getUser returns the stored user as PickupDetails.
 */
package app.session;

import androidx.annotation.Nullable;

import app.booking.model.PickupDetails;

public interface UserDataStore extends SessionPrefs {

    @Nullable
    PickupDetails getUser();

}
