/*
 * Rewrites each outgoing OkHttp request so it goes to the scheme, host and port of the API URL
 * held in SessionPrefs, keeping the request's own path and query. It then adds credentials before
 * passing the request down the chain. A logged-in session with a token sends a bearer
 * Authorization header; otherwise the injected client id and secret go as two separate headers.
 */
package app.common;

import android.content.Context;

import app.session.SessionPrefs;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for OkHttp
 */
public class AuthInterceptor implements Interceptor {

    /**
     * Read on every request, so a changed API URL or login state takes effect on the next call
     * without rebuilding the interceptor.
     */
    private final SessionPrefs preferences;
    private final String clientId;
    private final String clientSecret;


    /**
     * The context is checked for null but not kept.
     */
    public AuthInterceptor(Context context, SessionPrefs prefs, @Named("client_id") String cliId, @Named("client_secrete_key") String clientSecreteKey) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");
        Intrinsics.checkParameterIsNotNull(cliId, "clientId");
        Intrinsics.checkParameterIsNotNull(clientSecreteKey, "clientSecreteKey");
        this.preferences = prefs;
        this.clientId = cliId;
        this.clientSecret = clientSecreteKey;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");

        Request originalRequest = chain.request();
        if (originalRequest == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // every call goes to the API URL the session keeps; the path stays as given
        HttpUrl apiUrl = HttpUrl.parse(String.valueOf(preferences.getApiUrl()));
        // HttpUrl.parse returns null for text it cannot parse, and in that case the request keeps
        // its own URL unchanged.
        if (apiUrl != null) {
            requestBuilder.url(originalRequest.url().newBuilder().scheme(apiUrl.scheme()).host(apiUrl.host()).port(apiUrl.port()).build());
        }

        // logged-in users send their token, others the client credentials
        if (preferences.isLoggedIn() && preferences.getAuthToken() != null) {
            requestBuilder.addHeader("Authorization", "Bearer " + preferences.getAuthToken());

        } else {
            requestBuilder.addHeader("client-id", clientId);
            requestBuilder.addHeader("client-secret", clientSecret);
        }

        Request request = requestBuilder.build();
        try {
            // Both catch clauses rethrow the same exception, so failures reach the caller
            // unchanged.
            return chain.proceed(request);
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
