/*
 * Builds the SessionApi proxy from the Retrofit qualified @SwipeSimpleApiV4, so calls use that
 * instance's base URL and converters.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class SessionApiModule {
    public SessionApi provideSessionApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }
}
