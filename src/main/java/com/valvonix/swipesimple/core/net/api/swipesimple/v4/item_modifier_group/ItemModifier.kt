/*
 * Gson-mapped modifier option whose JSON keys match its property names; ItemModifierGroup holds a
 * list of these.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group

import com.google.gson.annotations.SerializedName

data class ItemModifier(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Int,
    @SerializedName("price") val price: Int
)
