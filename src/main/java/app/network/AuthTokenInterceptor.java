/*
 * Adds the stored auth token, the platform name and the app version as headers to each outgoing
 * request before passing it down the chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import kotlin.text.StringsKt;

import app.injection.PreferencesHolder;
import okhttp3.Request.Builder;

public final class AuthTokenInterceptor implements Interceptor {

    public final String appVersion;

    public final PreferencesHolder authPrefs;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Chain realChain = chain;
        Request request = realChain.request();
        Builder builder = new Builder(request);
        String token = this.authPrefs.preferences.getString("_current_auth_token_pref_", null);
        // A missing or whitespace-only token sends the request without the token header; the
        // platform and version headers are added either way.
        if (token != null && !StringsKt.isBlank(token)) {
            builder.addHeader("X-Authentication-Token", token);
        }
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new value.
        builder.addHeader("X-App-Platform", "android");
        builder.addHeader("X-App-Version", this.appVersion);
        return realChain.proceed(builder.build());
    }

    public AuthTokenInterceptor(String appVersion, PreferencesHolder preferencesHolder) {
        this.appVersion = appVersion;
        this.authPrefs = preferencesHolder;
    }
}
