package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

/**
 * The two providers take differently qualified Retrofit instances, so swapping the qualifiers would
 * build each API from the other configuration.
 */
public class PasswordApiModule {
    public PasswordApi providePasswordApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(PasswordApi.class);
    }

    public PasswordCFResponseApi providePasswordCFResponseApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return retrofit.create(PasswordCFResponseApi.class);
    }
}
