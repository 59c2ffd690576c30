/*
 * Supplies the configured Gson by taking a SessionPrefs from its provider and passing it to
 * NetworkModule.provideGson. get() resolves the provider each time and keeps no instance itself.
 */
package app.di.modules;

import app.session.SessionPrefs;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {

    private final NetworkModule module;
    /**
     * Named for a cache, but supplies the SessionPrefs that provideGson hands to the driver
     * deserializer.
     */
    private final Provider<SessionPrefs> cacheProvider;

    public GsonFactory(NetworkModule module, Provider<SessionPrefs> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static Gson provideGson(NetworkModule module, SessionPrefs prefs) {
        Gson gson = module.provideGson(prefs);
        // A null Gson fails here with NullPointerException.
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }

    public static GsonFactory create(final NetworkModule module, final Provider<SessionPrefs> cacheProvider) {
        return new GsonFactory(module, cacheProvider);
    }

    @Override
    public Gson get() {
        return provideGson(this.module, this.cacheProvider.get());
    }

}
