package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import io.reactivex.Single;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;

/**
 * Updates send a Settings.PUT with only the changed values, yet both calls return a full Settings.
 */
public interface SettingsApi {

    /**
     * Fetch settings from the backend.
     *
     * @return settings
     */
    @GET("settings")
    Single<Response<Settings>> getSettings();

    /**
     * Update settings with changed settings.
     * @param changes changed settings
     * @return updated settings
     */
    @retrofit2.http.PUT("settings")
    Single<Response<Settings>> updateSettings(@Body Settings.PUT changes);

}
