package com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats;

import ak.t_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit leaves out any query parameter whose value is null, so callers can omit any of the
 * three filters.
 */
public interface StatsApi {
    @GET("stats")
    t_2<Response<StatData>> getMerchantAccountStats(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("merchantAccountId") String merchantAccountId);
}
