package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

import g2.j_2;

public class SessionApiModule {
    public SessionApi provideSessionApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (SessionApi) j_2.b(retrofit, "retrofit", SessionApi.class, "retrofit.create(SessionApi::class.java)");
    }
}
