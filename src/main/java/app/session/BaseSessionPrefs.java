/*
 * Persists the session in SharedPreferences, writing each value with commit and reading it back on
 * every get, with the user kept as Gson JSON and parsed again by getUser. Callers can register one
 * Consumer per key; setUser and setAuthToken notify the user and token observers, and clearSession
 * resets the stored values and then tells the user observer null.
 */
package app.session;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.booking.model.UserProfile;

import io.reactivex.functions.Consumer;
import java.util.HashMap;

public class BaseSessionPrefs implements SessionPrefs {
    private static String authTokenKey = "AUTH_TOKEN";
    private static String userDataKey = "USER_DATA";
    private static String loggedInKey = "USER_LOGGED_IN";
    private static String helpDeskKey = "HELP_DESK_NO";
    private static String pushTokenKey = "FIREBASE_PUSH_TOKEN";
    private static String pushTokenSyncedKey = "FIREBASE_PUSH_TOKEN_SYNCED";
    private static String apiUrlKey = "API_URL";
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private SharedPreferences prefs;
    /**
     * One observer per key: a second addObserver for the same key replaces the first. The map is
     * created on first registration, so notifyObserver does nothing before then.
     */
    private HashMap<String, Consumer<Object>> observers;

    public BaseSessionPrefs(SharedPreferences pref) {
        prefs = pref;
    }

    @Override
    public void setUser(@Nullable UserProfile userProfile) {
        if (userProfile != null) {
            // Storing a non-null user also marks the session as logged in and tells the user
            // observer; storing null leaves both alone.
            putString2(userDataKey, gson.toJson(userProfile));
            setLoggedIn(true);
            // Notified after the write, so an observer that calls getUser already sees the new
            // profile.
            notifyObserver(userDataKey, userProfile);
        } else {
            putString2(userDataKey, null);
        }
    }

    @Override
    public void observeUser(Consumer<Object> observable) {
        addObserver(userDataKey, observable);
    }

    @Override
    public void setPushTokenSynced(@Nullable Boolean pushTokenSynced) {
        // A null flag is stored as false.
        putBoolean2(pushTokenSyncedKey, pushTokenSynced != null ? pushTokenSynced : false);
    }

    @Override
    public void setApiUrl(@Nullable String url) {
        putString2(apiUrlKey, url);
    }

    public void addObserver(String key, Consumer<Object> observable) {
        if (observers == null)
            observers = new HashMap<>();
        if (observers != null) {
            observers.put(key, observable);
        }
    }

    public void notifyObserver(String key, @Nullable Object value) {
        if (observers != null) {
            Consumer<Object> observable = observers.get(key);
            if (observable != null) {
                try {
                    // A checked exception thrown by the consumer is rethrown unchecked, so it
                    // surfaces in the caller of the setter that triggered the notification.
                    observable.accept(value);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    protected final void putString2(String key, String value) {
        // commit writes synchronously before returning; a null value removes the key, so getString
        // afterwards returns null.
        prefs.edit().putString(key, value).commit();
    }

    protected final void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void setLoggedIn(boolean value) {
        putBoolean2(loggedInKey, value);
    }

    public final com.google.gson.Gson getGson() {
        return gson;
    }

    @Override
    public void setHelpDeskNo(@Nullable String helpDeskNo) {
        putString2(helpDeskKey, helpDeskNo);
    }

    @Override
    public void setPushToken(@Nullable String pushToken) {
        putString2(pushTokenKey, pushToken);
    }

    @Override
    public void setAuthToken(@Nullable String token) {
        putString2(authTokenKey, token);
        // Called after the write, and also for null, so the token observer sees clearSession as a
        // null token.
        notifyObserver(authTokenKey, token);
    }

    @Override
    public boolean isLoggedIn() {
        return getBoolean(loggedInKey);
    }

    protected final boolean getBoolean(String key) {
        // Missing keys read as false, so a fresh store reports not logged in and the push token as
        // not synced.
        return prefs.getBoolean(key, false);
    }

    @Nullable
    @Override
    public Boolean isPushTokenSynced() {
        // Boxed from the primitive read, so this never returns null despite the annotation.
        return getBoolean(pushTokenSyncedKey);
    }

    @Nullable
    protected final String getString(String key) {
        return prefs.getString(key, null);
    }

    @Nullable
    @Override
    public String getPushToken() {
        return getString(pushTokenKey);
    }

    @Nullable
    @Override
    public String getApiUrl() {
        return getString(apiUrlKey);
    }

    @Nullable
    @Override
    public String getAuthToken() {
        return getString(authTokenKey);
    }

    @Override
    public void clearSession() {
        // setUser(null) erases the JSON without notifying, which is why the user observer is told
        // null explicitly at the end, after every reset. The push token, help-desk number and API
        // URL are left in place.
        setUser(null);
        setAuthToken(null);
        setPushTokenSynced(false);
        setLoggedIn(false);
        notifyObserver(userDataKey, null);
    }

    @Nullable
    @Override
    public UserProfile getUser() {
        String userJson = getString(userDataKey);
        // Returns null when no user JSON is stored; otherwise Gson rebuilds the profile from the
        // saved text.
        return userJson != null ? getGson().fromJson(userJson, UserProfile.class) : null;
    }

    /**
     * Static holder exposing the private user-data key, which SharedPrefsUserDataStore uses to
     * read the same stored JSON.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getUserDataKey() {
            return BaseSessionPrefs.userDataKey;
        }
    }

    static {
        // Creates the single Companion instance when the class is initialized.
        Companion = new Companion(null);
    }

    public static final Companion Companion;
}
