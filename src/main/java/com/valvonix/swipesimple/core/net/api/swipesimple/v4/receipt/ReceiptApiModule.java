/*
 * Builds the ReceiptApi proxy from the Retrofit qualified @SwipeSimpleApiV4, so calls use that
 * instance's base URL and converters.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class ReceiptApiModule {
    public ReceiptApi provideReceiptApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(ReceiptApi.class);
    }
}
