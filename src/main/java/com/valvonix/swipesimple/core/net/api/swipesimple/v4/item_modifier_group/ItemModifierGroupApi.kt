package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group

import ak.t_2
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import fn.c0_2
import `in`.f_2

interface ItemModifierGroupApi {

    /**
     * Callers that pass no limit send 5,000 as the "limit" query value.
     */
    @f_2("itemModifierGroups")
    fun getAllItemModifierGroups(
        @`in`.t_2("limit") limit: Int = 5_000,
    ): t_2<c0_2<SwipeSimpleApiV4List<ItemModifierGroup>>>
}
