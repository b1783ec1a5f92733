/*
 * Builds the v4 API's Retrofit clients from a base URL, an HTTP client and a converter factory.
 * Both variants share these three inputs. One takes its call adapter factory from the caller, and
 * the other installs a new ResponseCallAdapterFactory. The URL comes from a system property when
 * it is set, and from the production value otherwise.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import retrofit2.Converter.Factory;
import retrofit2.Retrofit;
import retrofit2.Retrofit.Builder;

import adapter.ResponseCallAdapterFactory;

import app.di2.ApiVersion;

import okhttp3.OkHttpClient;

public class SwipeSimpleApiV4Module {

    /**
     * The system property swipesimple.v4BaseUrl, when set, replaces the production URL (for a
     * server on this machine, e.g. http://127.0.0.1:PORT/api/v4/).
     */
    @SwipeSimpleApiV4
    public String provideSwipeSimpleApiV4BaseUrl() {
        return System.getProperty("swipesimple.v4BaseUrl", ApiVersion.SWIPESIMPLE_API_V4.getProduction());
    }

    /**
     * Each call builds a new Retrofit, and nothing here caches it.
     */
    @SwipeSimpleApiV4
    public Retrofit provideSwipeSimpleApiV4Retrofit(
            @SwipeSimpleApiV4 String baseUrl,
            OkHttpClient httpClient,
            Factory converterFactory,
            retrofit2.CallAdapter.Factory callAdapterFactory
    ) {
        Builder builder = new Builder();
        builder.baseUrl(baseUrl);
        builder.client(httpClient);
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }

    @SwipeSimpleApiV4ValvoNixResponse
    public Retrofit provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(
            @SwipeSimpleApiV4 String baseUrl,
            OkHttpClient httpClient,
            Factory converterFactory
    ) {
        Builder builder = new Builder();
        builder.baseUrl(baseUrl);
        builder.client(httpClient);
        builder.addConverterFactory(converterFactory);
        // Each built instance gets its own new adapter factory, separate from any factory supplied
        // to the other variant.
        ResponseCallAdapterFactory responseAdapterFactory = new ResponseCallAdapterFactory();
        builder.addCallAdapterFactory(responseAdapterFactory);
        return builder.build();
    }
}
