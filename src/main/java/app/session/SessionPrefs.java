package app.session;

import androidx.annotation.Nullable;

import app.booking.model.UserProfile;

import io.reactivex.functions.Consumer;
/**
 * Reads and writes session values; nullable getters return null when nothing is stored.
 */
public interface SessionPrefs {
    @Nullable
    UserProfile getUser();

    void setAuthToken(@Nullable String token);

    void setUser(@Nullable UserProfile userProfile);

    /**
     * Registers the observer notified when a user is stored or the session is cleared.
     */
    void observeUser(Consumer<Object> observable);

    boolean isLoggedIn();

    @Nullable Boolean isPushTokenSynced();

    void setPushTokenSynced(@Nullable Boolean pushTokenSynced);

    void setApiUrl(@Nullable String url);

    void setHelpDeskNo(@Nullable String helpDeskNo);

    void setPushToken(@Nullable String pushToken);

    @Nullable String getPushToken();

    @Nullable String getApiUrl();

    @Nullable String getAuthToken();

    void clearSession();

    /**
     * Brings stored values up to date before a screen reads them. The getters read the
     * preferences on every call and keep nothing in memory, so there is nothing to reload.
     */
    default void refresh() {
    }
}
