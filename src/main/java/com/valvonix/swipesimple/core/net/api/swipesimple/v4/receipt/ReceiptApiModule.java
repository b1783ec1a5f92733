package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

import g2.j_2;

public class ReceiptApiModule {
    public ReceiptApi provideReceiptApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (ReceiptApi) j_2.b(retrofit, "retrofit", ReceiptApi.class, "retrofit.create(ReceiptApi::class.java)");
    }
}
