/*
 * RxJava Retrofit endpoints for transactions: a paged list call and a lookup of one record by id.
 * Each returns a Single of the raw Retrofit Response, so callers check the HTTP status and body
 * themselves instead of receiving an ApiResult.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction

import io.reactivex.Single
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApi {

    /**
     * Non-suspending counterpart of CFTransactionApi.getCFTransactions with identical defaults;
     * the result comes wrapped in Single instead of ApiResult.
     */
    @GET("transactions")
    fun getTransactions(
        @Query("merchantAccountId") merchantAccountId: String? = null,
        @Query("after") after: String? = null,
        @Query("limit") limit: Int = 20,
        @Query("sortBy") sortBy: String = "createdAt",
        @Query("sortDirection") sortDirection: String = "desc",
        @Query("expand") expand: String = "items,discounts",
        @Query("filter[startDate]") startDate: String? = null,
        @Query("filter[search]") search: String? = null,
        @Query("authorizations") authorizations: Boolean = false,
    ): Single<Response<SwipeSimpleApiV4List<Transaction>>>

    /**
     * transactionId fills the path segment, so an id of abc requests transactions/abc. No request
     * is sent until the Single is subscribed.
     */
    @GET("transactions/{transactionId}")
    fun getTransactionById(
        @Path("transactionId") transactionId: String,
    ): Single<Response<Transaction>>
}
