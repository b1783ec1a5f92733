/*
 * Retrofit interface that fetches item modifier groups with one GET request and emits the raw
 * Response in an RxJava Single.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group

import io.reactivex.Single
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemModifierGroupApi {

    /**
     * Omitting limit sends limit=5000; wrapping in Response keeps non-2xx replies from failing the
     * Single.
     */
    @GET("itemModifierGroups")
    fun getAllItemModifierGroups(
        @Query("limit") limit: Int = 5_000,
    ): Single<Response<SwipeSimpleApiV4List<ItemModifierGroup>>>
}
