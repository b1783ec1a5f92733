/*
 * Builds two customer API clients from differently qualified Retrofit instances. The Rx interface
 * comes from the SwipeSimpleApiV4 one, and the suspend-style interface comes from the
 * SwipeSimpleApiV4ValvoNixResponse one.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

public class CustomerApiModule {

    public CustomerApi provideCustomerApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(CustomerApi.class);
    }

    public CustomerCFResponseApi provideCFCustomerApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return retrofit.create(CustomerCFResponseApi.class);
    }
}
