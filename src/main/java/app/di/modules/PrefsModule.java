/*
 * Wraps one SharedPreferences in SharedPrefsUserDataStore objects and exposes them as
 * UserDataStore and as SessionPrefs. Both providers read and write the same preferences file.
 */
package app.di.modules;

import android.content.SharedPreferences;

import app.session.SessionPrefs;
import app.session.SharedPrefsUserDataStore;
import app.session.UserDataStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * <h1>PrefsModule</h1>
 *
 *This is java based Module class for Preference
 *
 */

@Module
public class PrefsModule {
    private final SharedPreferences prefs;

    @Inject
    public PrefsModule(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Provides
    @Singleton
    public final UserDataStore provideSettings() {
        // Each method builds its own store object, so UserDataStore and SessionPrefs are two
        // instances over the same SharedPreferences.
        return new SharedPrefsUserDataStore(this.prefs);
    }

    @Provides
    @Singleton
    public final SessionPrefs provideCache() {
        return new SharedPrefsUserDataStore(this.prefs);
    }
}
