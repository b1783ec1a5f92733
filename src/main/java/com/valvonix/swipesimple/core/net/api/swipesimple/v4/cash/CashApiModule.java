/*
 * Builds the cash API client by having the given Retrofit instance generate an implementation of
 * the interface.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class CashApiModule {

    public CashApi provideCashApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(CashApi.class);
    }
}
