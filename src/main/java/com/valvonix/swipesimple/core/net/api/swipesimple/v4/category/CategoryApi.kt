/*
 * Retrofit interface for listing, creating, updating and deleting categories, with each call
 * returning an RxJava Single that wraps the raw Retrofit Response so callers can check status
 * codes and error bodies.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.category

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

interface CategoryApi {
    /**
     * The limit query parameter defaults to 5000 when the caller omits it.
     */
    @GET("categories")
    fun getAllCategories(@Query("limit") limit: Int = 5000): Single<Response<SwipeSimpleApiV4List<Category>>>

    @POST("categories")
    fun createCategory(@Body categoryFields: Category.CreateFields): Single<Response<Category>>

    @PUT("categories/{categoryId}")
    fun updateCategory(
        @Path("categoryId") categoryId: String,
        @Body category: Category
    ): Single<Response<Category>>

    @DELETE("categories/{categoryId}")
    fun deleteCategory(@Path("categoryId") categoryId: String): Single<Response<Any>>
}
