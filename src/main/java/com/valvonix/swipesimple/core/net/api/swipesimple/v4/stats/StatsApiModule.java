/*
 * Builds the StatsApi service from the Retrofit instance bound to the SwipeSimpleApiV4 qualifier,
 * handing creation to RetrofitServices.create.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

import util.RetrofitServices;

public class StatsApiModule {
    public static final int $stable = 0;

    public StatsApi provideStatApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (StatsApi) RetrofitServices.create(retrofit, "retrofit", StatsApi.class, "retrofit.create(StatsApi::class.java)");
    }
}
