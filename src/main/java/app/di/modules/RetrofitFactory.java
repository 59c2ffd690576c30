/*
 * Builds the Retrofit binding from three providers: the converter factory, the call adapter
 * factory and the OkHttpClient. get() resolves each provider in that order and passes the results
 * to NetworkModule.provideRetrofit, which sets the base URL and builds Retrofit. Resolving the
 * client also builds the AuthInterceptor, and the converter needs the Gson and SessionPrefs. The
 * static provideRetrofit does the call and null check.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<retrofit2.Converter.Factory> converterFactoryProvider;
    /**
     * Separate providers allow the graph to give each part its own scope or source.
     */
    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module,
            Provider<retrofit2.Converter.Factory> converterFactoryProvider,
            Provider<CallAdapter.Factory> callAdapterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitFactory create(NetworkModule module,
            Provider<retrofit2.Converter.Factory> converterFactoryProvider,
            Provider<CallAdapter.Factory> callAdapterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // Argument order matches the constructor; the three providers have different types, so a
        // swap does not compile.
        return new RetrofitFactory(module, converterFactoryProvider, callAdapterFactoryProvider,
                okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule module,
            retrofit2.Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
            OkHttpClient client) {
        Retrofit retrofit = module.provideRetrofit(converterFactory, callAdapterFactory, client);
        // A null Retrofit throws NullPointerException here with the standard message.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Java evaluates these arguments left to right, so the converter factory is resolved
        // before the call adapter and the client.
        return provideRetrofit(module, converterFactoryProvider.get(),
                callAdapterFactoryProvider.get(), okHttpClientProvider.get());
    }
}
