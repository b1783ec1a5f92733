/*
 * Retrofit declarations for the discount endpoints: list, create, update by id and delete by id.
 * Each returns an RxJava Single wrapping the raw Response, so the caller reads the HTTP status
 * itself. Create and update send the same Discount.UPDATE body.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount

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

interface DiscountApi {
    /**
     * Asks for up to 5000 discounts in one request unless the caller passes another limit.
     */
    @GET("discounts")
    fun getAllDiscounts(@Query("limit") limit: Int = 5000): Single<Response<SwipeSimpleApiV4List<Discount>>>

    @POST("discounts")
    fun createDiscount(@Body discount: Discount.UPDATE): Single<Response<Discount>>

    /**
     * The id fills the {discountId} segment of the path.
     */
    @PUT("discounts/{discountId}")
    fun updateDiscount(
        @Path("discountId") discountId: String,
        @Body discount: Discount.UPDATE
    ): Single<Response<Discount>>

    @DELETE("discounts/{discountId}")
    fun deleteDiscount(@Path("discountId") discountId: String): Single<Response<Any>>
}
