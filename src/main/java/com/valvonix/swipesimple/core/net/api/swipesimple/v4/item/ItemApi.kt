package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item

import ak.t
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import fn.c0
import im.e0
import `in`.a
import `in`.b
import `in`.f
import `in`.o
import `in`.p
import `in`.s

interface ItemApi {
    /**
     * The limit defaults to 5000 when the caller passes none.
     */
    @f("items")
    fun getAllItems(@`in`.t("limit") limit: Int = 5000): t<c0<SwipeSimpleApiV4List<Item>>>

    @b("items/{itemId}")
    fun deleteItem(@s("itemId") itemId: String): t<c0<Any>>

    @p("items/{itemId}")
    fun updateItem(@s("itemId") itemId: String, @a item: Item.UPDATE): t<c0<Item>>

    @p("items/{itemId}/image")
    fun updateItemImage(@s("itemId") itemId: String, @a body: e0): t<c0<Any>>

    /**
     * Takes the same Item.UPDATE body as updateItem, but with no item id in the path.
     */
    @o("items")
    fun createItem(@a item: Item.UPDATE): t<c0<Item>>
}
