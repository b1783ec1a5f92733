/*
 * Suspending Retrofit endpoints on the transactions path, each returning an ApiResult that holds
 * either a SwipeSimpleApiV4List page or a Throwable. Both methods send the same query parameters
 * with the same defaults. Only the default of the authorizations flag and the item type of the
 * returned list differ, so the flag picks which records the server sends and the declared type
 * decides how the body is parsed.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import app.result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CFTransactionApi {

    /**
     * By default this asks for the 20 newest records by createdAt with items and discounts
     * expanded. Null merchantAccountId, after, startDate or search values are left out of the
     * query string.
     */
    @GET("transactions")
    suspend fun getCFTransactions(
        @Query("merchantAccountId") merchantAccountId: String? = null,
        @Query("after") after: String? = null,
        @Query("limit") limit: Int = 20,
        @Query("sortBy") sortBy: String = "createdAt",
        @Query("sortDirection") sortDirection: String = "desc",
        @Query("expand") expand: String = "items,discounts",
        @Query("filter[startDate]") startDate: String? = null,
        @Query("filter[search]") search: String? = null,
        @Query("authorizations") authorizations: Boolean = false,
    ): ApiResult<SwipeSimpleApiV4List<Transaction>, Throwable>

    /**
     * authorizations defaults to true here and the body is read as Authorization items, so
     * overriding the flag to false would parse transactions into the wrong type.
     */
    @GET("transactions")
    suspend fun getCFAuthorizations(
        @Query("merchantAccountId") merchantAccountId: String? = null,
        @Query("after") after: String? = null,
        @Query("limit") limit: Int = 20,
        @Query("sortBy") sortBy: String = "createdAt",
        @Query("sortDirection") sortDirection: String = "desc",
        @Query("expand") expand: String = "items,discounts",
        @Query("filter[startDate]") startDate: String? = null,
        @Query("filter[search]") search: String? = null,
        @Query("authorizations") authorizations: Boolean = true,
    ): ApiResult<SwipeSimpleApiV4List<Authorization>, Throwable>

}
