/*
 * Gson-mapped automatic adjustment with integer amount and value and enum-typed unit, placement
 * and display mode.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import com.google.gson.annotations.SerializedName

/**
 * Display mode comes from the snake_case key adjustment_display, whereas
 * AutomaticAdjustmentSettings reads camelCase adjustmentDisplay for the same enum.
 */
data class AutomaticAdjustment(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("unit")
    val unit: AutomaticAdjustmentUnit,
    @SerializedName("placement")
    val placement: AutomaticAdjustmentPlacement,
    @SerializedName("value")
    val value: Int,
    @SerializedName("adjustment_display")
    val adjustmentDisplay: AutomaticAdjustmentLineItemMode
)
