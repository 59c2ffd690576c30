/*
 * Holds a client id and secret given at construction and exposes them to the graph under the
 * qualifiers client_id and client_secrete_key, which consumers' @Named annotations must match
 * exactly.
 */
package app.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * <h1>ClientCredentialsModule</h1>
 *
 *This is java based client module class
 *
 */
@Module
public final class ClientCredentialsModule {

    private final String clientId;
    private final String clientSecret;

    /**
     * The second argument becomes the secret; both are Strings, so swapped arguments still
     * compile.
     */
    public ClientCredentialsModule(String clientId, String clientSecreteKey) {
        this.clientId = clientId;
        this.clientSecret = clientSecreteKey;
    }

    @Provides
    @Named("client_id")
    public final String provideClientId() {
        return this.clientId;
    }

    @Provides
    @Named("client_secrete_key")
    public final String provideClientSecret() {
        return this.clientSecret;
    }
}
