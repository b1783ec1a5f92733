/*
 * Suspend form of the discount list request, returning an ApiResult of the list or a Throwable;
 * limit defaults to 5000.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import app.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface DiscountCFResponseApi {

    @GET("discounts")
    suspend fun getDiscounts(@Query("limit") limit: Int = 5000): ApiResult<SwipeSimpleApiV4List<Discount>, Throwable>
}
