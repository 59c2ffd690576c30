/*
 * Supplies the UserDataStore by calling PrefsModule.provideSettings; get() forwards the held
 * module and keeps no instance of its own.
 */
package app.di.modules;

import app.session.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsSettingsFactory implements Factory<UserDataStore> {

    private final PrefsModule module;

    public PrefsSettingsFactory(PrefsModule module) {
        this.module = module;
    }

    public static PrefsSettingsFactory create(final PrefsModule module) {
        return new PrefsSettingsFactory(module);
    }

    public static UserDataStore provideSettings(PrefsModule module) {
        UserDataStore settings = module.provideSettings();
        // A null store throws NullPointerException here with the standard non-nullable message.
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    @Override
    public UserDataStore get() {
        return provideSettings(this.module);
    }
}
