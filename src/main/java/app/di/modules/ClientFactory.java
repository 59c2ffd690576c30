/*
 * Builds the AuthInterceptor for the graph by taking a Context, a SessionPrefs and the two
 * credential strings from their providers and passing them to ClientModule.provideClient. Nothing
 * is cached in this class: every get() resolves all four providers again and asks the module for a
 * new interceptor.
 */
package app.di.modules;

import android.content.Context;

import app.common.AuthInterceptor;
import app.session.SessionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory<AuthInterceptor> {

    private final ClientModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SessionPrefs> cacheProvider;

    /**
     * Both credential providers are Provider<String>, so only their position in the constructor
     * tells them apart.
     */
    private final Provider<String> clientIdProvider;

    private final Provider<String> clientSecretProvider;


    public ClientFactory(ClientModule module, Provider<Context> contextProvider, Provider<SessionPrefs> cacheProvider, Provider<String> clientIdProvider, Provider<String> clientSecretProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.clientIdProvider = clientIdProvider;
        this.clientSecretProvider = clientSecretProvider;
    }

    public static ClientFactory create(final ClientModule module, final Provider<Context> contextProvider, final Provider<SessionPrefs> cacheProvider, final Provider<String> clientIdProvider, final Provider<String> clientSecretProvider) {
        return new ClientFactory(module, contextProvider, cacheProvider, clientIdProvider, clientSecretProvider);
    }

    public static AuthInterceptor provideClient(ClientModule module, Context context, SessionPrefs prefs, String clientId, String clientSecreteKey) {
        AuthInterceptor client = module.provideClient(context, prefs, clientId, clientSecreteKey);
        // A null interceptor throws NullPointerException with this message.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public AuthInterceptor get() {
        // Provider order must match provideClient's parameters, id fourth and secret fifth;
        // swapping them would compile and pass the id as the secret.
        return provideClient(this.module, this.contextProvider.get(), this.cacheProvider.get(), this.clientIdProvider.get(), this.clientSecretProvider.get());
    }
}
