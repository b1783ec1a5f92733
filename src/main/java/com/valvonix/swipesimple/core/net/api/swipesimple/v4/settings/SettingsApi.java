package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import ak.t_2;

import fn.c0_2;

import in.a_2;
import in.f_2;
import in.p;

/**
 * Updates send a Settings.PUT with only the changed values, yet both calls return a full Settings.
 */
public interface SettingsApi {

    /**
     * Fetch settings from the backend.
     *
     * @return settings
     */
    @f_2("settings")
    t_2<c0_2<Settings>> getSettings();

    /**
     * Update settings with changed settings.
     * @param changes changed settings
     * @return updated settings
     */
    @p("settings")
    t_2<c0_2<Settings>> updateSettings(@a_2 Settings.PUT changes);

}
