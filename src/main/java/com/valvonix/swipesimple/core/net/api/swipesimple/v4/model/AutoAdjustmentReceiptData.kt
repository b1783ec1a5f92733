/*
 * Gson-mapped receipt data for an automatic adjustment where, unlike AutomaticAdjustment, every
 * field is a String, so amount and value stay unparsed.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import com.google.gson.annotations.SerializedName

data class AutoAdjustmentReceiptData(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("placement")
    val placement: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("value")
    val value: String
)
