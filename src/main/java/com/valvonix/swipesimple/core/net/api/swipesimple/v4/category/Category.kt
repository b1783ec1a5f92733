/*
 * Gson model of a category with a nullable updatedAt; the nested CreateFields holds just the name
 * sent when creating one.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.category

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Category(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("updatedAt") val updatedAt: Date?
) {
    data class CreateFields(@SerializedName("name") val name: String)
}
