/*
 * Builds two discount API clients from differently qualified Retrofit instances. The plain
 * interface comes from the SwipeSimpleApiV4 one, and the response-wrapping interface comes from
 * the SwipeSimpleApiV4ValvoNixResponse one.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

public class DiscountApiModule {

    public DiscountApi provideDiscountApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(DiscountApi.class);
    }

    public DiscountCFResponseApi provideDiscountCFResponseApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return retrofit.create(DiscountCFResponseApi.class);
    }
}
