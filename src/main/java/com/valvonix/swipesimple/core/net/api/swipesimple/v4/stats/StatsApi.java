/*
 * Declares a Retrofit GET on stats that sends the date range and merchant account id as query
 * parameters and emits the full Response once.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatsApi {
    @GET("stats")
    Single<Response<StatData>> getMerchantAccountStats(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("merchantAccountId") String merchantAccountId);
}
