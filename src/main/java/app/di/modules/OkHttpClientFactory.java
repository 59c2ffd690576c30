/*
 * Supplies the OkHttpClient by taking an AuthInterceptor from its provider and handing it to
 * NetworkModule.provideOkHttpClient, which adds it to the client together with the timeouts. get()
 * resolves the interceptor on each call.
 */
package app.di.modules;

import app.common.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkModule module;

    /**
     * Named clientProvider, but supplies the AuthInterceptor, not an OkHttpClient.
     */
    private final Provider<AuthInterceptor> clientProvider;


    public OkHttpClientFactory(NetworkModule module, Provider<AuthInterceptor> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module,
            Provider<AuthInterceptor> clientProvider) {
        return new OkHttpClientFactory(module, clientProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule module,
            AuthInterceptor authInterceptor) {
        OkHttpClient client = module.provideOkHttpClient(authInterceptor);
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        // Returned only after the null check; a null client throws NullPointerException with the
        // message above.
        return client;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module, clientProvider.get());
    }
}
