/*
 * In the staging environment, rewrites a request URL that contains a known production address so
 * it points at the matching staging address; otherwise the request goes on unchanged.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import kotlin.text.StringsKt;

import app.config.EnvironmentHolder;
import app.config.Environment2;

import app.di2.ApiVersion;
import okhttp3.Request.Builder;

public final class StagingHostInterceptor implements Interceptor {
    public final EnvironmentHolder environment;

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Chain realChain = chain;
        Request request = realChain.request();
        Builder builder = new Builder(request);
        if (this.environment.environment.getValue() == Environment2.STAGING) {
            int i = 0;
            String url = request.url().toString();
            ApiVersion[] apiVersions = ApiVersion.values();
            int length = apiVersions.length;
            ApiVersion apiVersion;
            // first API whose production address matches the request
            while (true) {
                if (i >= length) {
                    apiVersion = null;
                    break;
                }
                apiVersion = apiVersions[i];
                // Matching is a case-sensitive substring test, so the first enum constant in
                // declaration order whose production text appears anywhere in the URL wins.
                if (StringsKt.contains(url, apiVersion.getProduction(), false)) {
                    break;
                }
                i++;
            }
            if (apiVersion != null) {
                // Every occurrence of the production text is removed and the staging text is put
                // in front: a URL of P + "/v1/items" with production P and staging S becomes S +
                // "/v1/items".
                String rest = StringsKt.replace(url, apiVersion.getProduction(), "", false);
                builder.url(apiVersion.getStaging() + rest);
            }
        }
        return realChain.proceed(builder.build());
    }

    public StagingHostInterceptor(EnvironmentHolder environmentHolder) {
        this.environment = environmentHolder;
    }
}
