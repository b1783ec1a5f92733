package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import fn.d0_2;

import g2.j_2;

public class SettingsApiModule {
    public SettingsApi provideSettingsApi(@SwipeSimpleApiV4 d0_2 retrofit) {
        return (SettingsApi) j_2.b(retrofit, "retrofit", SettingsApi.class, "retrofit.create(SettingsApi::class.java)");
    }
}
