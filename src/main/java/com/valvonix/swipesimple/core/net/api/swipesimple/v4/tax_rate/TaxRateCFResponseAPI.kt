/*
 * Retrofit endpoint that suspends while loading tax rates from the taxRates path, asking for up to
 * 5000 per call.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import app.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface TaxRateCFResponseAPI {

    @GET("taxRates")
    suspend fun getTaxRates(@Query("limit") limit: Int = 5000): ApiResult<SwipeSimpleApiV4List<TaxRate>, Throwable>

}
