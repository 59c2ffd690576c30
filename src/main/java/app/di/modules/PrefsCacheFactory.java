/*
 * Supplies the SessionPrefs by calling PrefsModule.provideCache; get() forwards the held module,
 * and this class keeps no instance of its own.
 */
package app.di.modules;

import app.session.SessionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsCacheFactory implements Factory<SessionPrefs> {
    private final PrefsModule module;

    public PrefsCacheFactory(PrefsModule module) {
        this.module = module;
    }

    public static PrefsCacheFactory create(final PrefsModule module) {
        return new PrefsCacheFactory(module);
    }

    public static SessionPrefs provideCache(PrefsModule module) {
        SessionPrefs cache = module.provideCache();
        // A null store throws NullPointerException here rather than reaching the interceptor or
        // Gson.
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

    @Override
    public SessionPrefs get() {
        return provideCache(this.module);
    }
}
