/*
 * Supplies the client secret string by calling ClientCredentialsModule.provideClientSecret; get()
 * forwards the held module, so every call returns the secret stored in that module.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientSecretFactory implements Factory<String> {
    private final ClientCredentialsModule module;

    public ClientSecretFactory(ClientCredentialsModule module) {
        this.module = module;
    }

    public static ClientSecretFactory create(final ClientCredentialsModule module) {
        return new ClientSecretFactory(module);
    }

    public static String provideClientSecret(ClientCredentialsModule module) {
        String clientSecret = module.provideClientSecret();
        // A module built with a null secret fails here with NullPointerException.
        Preconditions.checkNotNull(clientSecret, "Cannot return null from a non-@Nullable @Provides method");
        return clientSecret;
    }

    @Override
    public String get() {
        return provideClientSecret(this.module);
    }
}
