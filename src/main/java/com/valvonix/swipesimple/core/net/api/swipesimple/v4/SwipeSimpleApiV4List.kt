/*
 * Gson maps a JSON list response, whose "data" array becomes listItems beside count.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4

import com.google.gson.annotations.SerializedName

data class SwipeSimpleApiV4List<T>(
    @SerializedName("count") val count: Int,
    @SerializedName("data") val listItems: List<T>
)
