/*
 * Supplies the Android Context by asking ContextModule for it; get() forwards the held module and
 * returns the Context that module was built with.
 */
package app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ContextModule module;


    public ContextFactory(ContextModule module) {
        this.module = module;
    }

    public static ContextFactory create(final ContextModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ContextModule module) {
        Context context = module.provideContext();
        // A null Context stops injection here with NullPointerException.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
