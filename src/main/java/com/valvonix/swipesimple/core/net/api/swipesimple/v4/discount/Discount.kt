package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount

import app.model.DiscountType
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale

/**
 * value is in cents for a CENTS discount and a whole percent for a PERCENT one.
 */
data class Discount(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: DiscountType,
    @SerializedName("value") val value: Int
) {
    /**
     * "10%" or "$1.00"; with the name in front ("Staff (10%)") when withName is set.
     */
    fun selectionDisplayString(withName: Boolean): String {
        val amount = when (unit) {
            DiscountType.PERCENT -> "$value%"
            DiscountType.CENTS -> NumberFormat.getCurrencyInstance(Locale.US).format(value / 100.0)
        }
        return if (withName) "$name ($amount)" else amount
    }

    /**
     * createDiscount and updateDiscount send this wrapper, so the fields sit under a "discount" key.
     */
    data class UPDATE(
        @SerializedName("discount") val discount: CreateFields
    )

    data class CreateFields(
        @SerializedName("name") val name: String,
        @SerializedName("unit") val unit: DiscountType,
        @SerializedName("value") val value: Int
    )
}
