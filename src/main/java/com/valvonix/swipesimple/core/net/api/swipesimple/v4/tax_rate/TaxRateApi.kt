/*
 * Retrofit declarations for the tax rate endpoints: list, create, bulk update, single update and
 * delete. Each call returns an RxJava Single that wraps the raw Response, so callers read the HTTP
 * status themselves. Create sends only a name and a rate. Both updates send full TaxRateApiModel
 * objects.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate

import io.reactivex.Single
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TaxRateApi {
    /**
     * When the caller gives no limit, one request asks for up to 5000 rates.
     */
    @GET("taxRates")
    fun getAllTaxRates(
        @Query("limit") limit: Int = 5000
    ): Single<Response<SwipeSimpleApiV4List<TaxRateApiModel>>>

    @POST("taxRates")
    fun createTaxRate(
        @Body post: TaxRateApiModel.POST
    ): Single<Response<TaxRateApiModel>>

    /**
     * Uses the same verb as the single update but the collection path, and sends the list wrapper.
     */
    @PUT("taxRates")
    fun updateTaxRates(
        @Body bulk: TaxRateApiModel.BulkPUT
    ): Single<Response<SwipeSimpleApiV4List<TaxRateApiModel>>>

    @PUT("taxRates/{taxRateId}")
    fun updateTaxRate(
        @Path("taxRateId") taxRateId: String,
        @Body put: TaxRateApiModel.PUT
    ): Single<Response<TaxRateApiModel>>

    /**
     * The body is typed Any, so callers get nothing structured beyond the Response.
     */
    @DELETE("taxRates/{taxRateId}")
    fun deleteTaxRate(
        @Path("taxRateId") taxRateId: String
    ): Single<Response<Any>>
}
