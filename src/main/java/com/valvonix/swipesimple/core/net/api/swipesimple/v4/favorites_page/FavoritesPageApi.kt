package com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page

import io.reactivex.Single
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FavoritesPageApi {
    /**
     * Asks for up to 5000 pages in one request unless the caller passes another limit.
     */
    @GET("favoritesPages")
    fun getAllFavoritesPages(@Query("limit") limit: Int = 5000): Single<Response<SwipeSimpleApiV4List<FavoritesPage>>>
}
