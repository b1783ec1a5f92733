/*
 * Declares the Retrofit endpoints for listing, creating, updating and deleting items and for
 * uploading an item image. Paths are relative to the client's base URL. Each call yields a Single
 * of the raw Response, so callers must check the HTTP status and body themselves.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item

import io.reactivex.Single
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ItemApi {
    /**
     * The 5000 default applies only to Kotlin callers. The whole list is fetched in one request.
     */
    @GET("items")
    fun getAllItems(@Query("limit") limit: Int = 5000): Single<Response<SwipeSimpleApiV4List<Item>>>

    @DELETE("items/{itemId}")
    fun deleteItem(@Path("itemId") itemId: String): Single<Response<Any>>

    @PUT("items/{itemId}")
    fun updateItem(@Path("itemId") itemId: String, @Body item: Item.UPDATE): Single<Response<Item>>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding of the
     * image.
     */
    @PUT("items/{itemId}/image")
    fun updateItemImage(@Path("itemId") itemId: String, @Body body: RequestBody): Single<Response<Any>>

    @POST("items")
    fun createItem(@Body item: Item.UPDATE): Single<Response<Item>>
}
