/*
 * Supplies Retrofit's Converter.Factory by taking a Gson from its provider and handing it to
 * NetworkModule.provideConverterFactory, so the converter uses whatever adapters that Gson was
 * built with.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConverterFactory implements Factory<retrofit2.Converter.Factory> {
    private final NetworkModule module;
    /**
     * Resolved on each get(), before the module call, so the converter gets the Gson the graph
     * currently provides.
     */
    private final Provider<Gson> gsonProvider;

    public ConverterFactory(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static ConverterFactory create(final NetworkModule module,
            final Provider<Gson> gsonProvider) {
        return new ConverterFactory(module, gsonProvider);
    }

    public static retrofit2.Converter.Factory provideConverterFactory(NetworkModule module,
            Gson gson) {
        retrofit2.Converter.Factory converterFactory = module.provideConverterFactory(gson);
        // A null converter factory throws NullPointerException here rather than inside the
        // Retrofit builder.
        Preconditions.checkNotNull(converterFactory, "Cannot return null from a non-@Nullable @Provides method");
        return converterFactory;
    }

    @Override
    public retrofit2.Converter.Factory get() {
        return provideConverterFactory(module, gsonProvider.get());
    }
}
