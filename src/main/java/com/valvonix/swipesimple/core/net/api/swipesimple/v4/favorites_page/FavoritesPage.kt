package com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A page of the new-charge favorites grid. Pages read back from the local store carry no contents
 * and no dates.
 */
data class FavoritesPage(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Int?,
    @SerializedName("contents") val contents: List<FavoritesPageContent>?,
    @SerializedName("createdAt") val createdAt: Date?,
    @SerializedName("updatedAt") val updatedAt: Date?
) {
    /**
     * One tile: an item or a discount, named by id in data.
     */
    data class FavoritesPageContent(
        @SerializedName("type") val type: ContentType,
        @SerializedName("position") val position: Int,
        @SerializedName("data") val data: ContentData
    )

    data class ContentData(
        @SerializedName("id") val dataId: String
    )

    enum class ContentType {
        UNKNOWN,
        DISCOUNT,
        ITEM
    }
}
