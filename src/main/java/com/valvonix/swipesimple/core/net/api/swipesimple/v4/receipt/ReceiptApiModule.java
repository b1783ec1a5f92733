package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import fn.d0_2;

import g2.j_2;

public class ReceiptApiModule {
    public ReceiptApi provideReceiptApi(@SwipeSimpleApiV4 d0_2 retrofit) {
        return (ReceiptApi) j_2.b(retrofit, "retrofit", ReceiptApi.class, "retrofit.create(ReceiptApi::class.java)");
    }
}
