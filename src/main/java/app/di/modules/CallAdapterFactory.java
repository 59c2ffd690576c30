/*
 * Supplies Retrofit's CallAdapter.Factory by calling NetworkModule.provideCallAdapterFactory. The
 * static method does the call and the null check; get() only forwards the held module and keeps no
 * instance of its own.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class CallAdapterFactory implements Factory<CallAdapter.Factory> {
    private final NetworkModule module;

    public static CallAdapter.Factory provideCallAdapterFactory(NetworkModule module){
        CallAdapter.Factory callAdapter = module.provideCallAdapterFactory();
        // A null from the module throws NullPointerException here instead of reaching the Retrofit
        // builder.
        Preconditions.checkNotNull(callAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return callAdapter;
    }

    public CallAdapterFactory(NetworkModule module) {
        this.module = module;
    }

    public static CallAdapterFactory create(final NetworkModule module) {
        return new CallAdapterFactory(module);
    }

    @Override
    public CallAdapter.Factory get() {
        return provideCallAdapterFactory(this.module);
    }
}
