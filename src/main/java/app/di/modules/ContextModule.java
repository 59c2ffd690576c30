package app.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * <h1>ContextModule</h1>
 *
 *This is java based module class for context
 *
 */

@Module
public final class ContextModule {
    /**
     * Held for the module's lifetime and handed out unchanged on every request, so a short-lived
     * context here outlives its owner.
     */
    private final Context context;

    public ContextModule(final Context context) {
        this.context = context;
    }

    @Provides
    public final Context provideContext() {
        return this.context;
    }
}
