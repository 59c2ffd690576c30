/*
 * Turns an injected Context, SessionPrefs and the credential strings qualified client_id and
 * client_secrete_key into an AuthInterceptor for the network client.
 */
package app.di.modules;

import android.content.Context;

import app.common.AuthInterceptor;
import app.session.SessionPrefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * <h1>ClientModule</h1>
 *
 *This is java based module class for the network interceptor
 *
 */
@Module
public final class ClientModule {
    @Provides
    public final AuthInterceptor provideClient(final Context context, final SessionPrefs prefs, @Named("client_id") final String clientId, @Named("client_secrete_key") final String clientSecreteKey) {
        // The method has no scope annotation, so Dagger builds a new interceptor for each request
        // of this binding.
        return new AuthInterceptor(context, prefs, clientId, clientSecreteKey);
    }
}
