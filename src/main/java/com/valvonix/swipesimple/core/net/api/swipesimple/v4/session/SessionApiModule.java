package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import fn.d0_2;

import g2.j_2;

public class SessionApiModule {
    public SessionApi provideSessionApi(@SwipeSimpleApiV4 d0_2 retrofit) {
        return (SessionApi) j_2.b(retrofit, "retrofit", SessionApi.class, "retrofit.create(SessionApi::class.java)");
    }
}
