/*
 * Supplies the client id string by calling ClientCredentialsModule.provideClientId; get() forwards
 * the held module, so each call returns the id stored in that module.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientIdFactory implements Factory<String> {
    private final ClientCredentialsModule module;

    public ClientIdFactory(ClientCredentialsModule module) {
        this.module = module;
    }

    public static ClientIdFactory create(final ClientCredentialsModule module) {
        return new ClientIdFactory(module);
    }

    public static String provideClientId(ClientCredentialsModule module) {
        String clientID = module.provideClientId();
        // A module built with a null id fails here with NullPointerException.
        Preconditions.checkNotNull(clientID, "Cannot return null from a non-@Nullable @Provides method");
        return clientID;
    }

    @Override
    public String get() {
        return provideClientId(this.module);
    }
}
