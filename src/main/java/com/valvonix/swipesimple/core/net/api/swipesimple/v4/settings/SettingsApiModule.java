package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

import g2.j_2;

public class SettingsApiModule {
    public SettingsApi provideSettingsApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (SettingsApi) j_2.b(retrofit, "retrofit", SettingsApi.class, "retrofit.create(SettingsApi::class.java)");
    }
}
