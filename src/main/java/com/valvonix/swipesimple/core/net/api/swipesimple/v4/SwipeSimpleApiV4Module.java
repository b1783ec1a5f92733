package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import fn.c_2;
import fn.d0_2;
import fn.f_2;

import adapter.ResponseCallAdapterFactory;

import app.di2.ApiVersion;

import im.x_2;

public class SwipeSimpleApiV4Module {

    @SwipeSimpleApiV4
    public String provideSwipeSimpleApiV4BaseUrl() {
        return ApiVersion.SWIPESIMPLE_API_V4.getProduction();
    }

    @SwipeSimpleApiV4
    public d0_2 provideSwipeSimpleApiV4Retrofit(
            @SwipeSimpleApiV4 String baseUrl,
            x_2 httpClient,
            f_2.a_2 converterFactory,
            c_2.a_2 callAdapterFactory
    ) {
        // Each call starts a new builder, so the two variants share no builder state.
        d0_2.b_2 builder = new d0_2.b_2();
        builder.b(baseUrl);
        builder.b = httpClient;
        builder.a(converterFactory);
        builder.e_3.add(callAdapterFactory);
        return builder.c();
    }

    /**
     * This shares the base URL, client and converter with the method above and differs only in the
     * call adapter. A new ResponseCallAdapterFactory is made on every call.
     */
    @SwipeSimpleApiV4ValvoNixResponse
    public d0_2 provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(
            @SwipeSimpleApiV4 String baseUrl,
            x_2 httpClient,
            f_2.a_2 converterFactory
    ) {
        d0_2.b_2 builder = new d0_2.b_2();
        builder.b(baseUrl);
        builder.b = httpClient;
        builder.a(converterFactory);
        ResponseCallAdapterFactory responseAdapterFactory = new ResponseCallAdapterFactory();
        builder.e_3.add(responseAdapterFactory);
        return builder.c();
    }
}
