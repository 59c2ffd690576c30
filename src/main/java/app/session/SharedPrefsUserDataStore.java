/*
 * Session store that reads the stored user JSON as PickupDetails rather than UserProfile and
 * supplies a built-in API URL when none is saved; every write still goes through BaseSessionPrefs.
 */
package app.session;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.booking.model.PickupDetails;

public class SharedPrefsUserDataStore extends BaseSessionPrefs implements UserDataStore {

    public SharedPrefsUserDataStore(SharedPreferences pref) {
        super(pref);
    }

    @Nullable
    @Override
    public PickupDetails getUser() {
        String userJson = getString(Companion.getUserDataKey());
        return userJson != null ? getGson().fromJson(userJson, PickupDetails.class) : null;
    }

    @Nullable
    @Override
    public String getApiUrl() {
        String url = super.getApiUrl();
        // Only the read falls back; the default is never written to preferences.
        if (url == null)
            url = "https://app-backend.example";
        return url;
    }
}
