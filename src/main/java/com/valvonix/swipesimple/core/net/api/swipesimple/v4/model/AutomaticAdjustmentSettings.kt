/*
 * Gson-mapped automatic adjustment configuration that maps appliesTo to mode and canBypass to
 * isAllowedToBypass.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import com.google.gson.annotations.SerializedName

/**
 * The ADDITIONAL_LINE default applies only to Kotlin constructor calls; Gson allocates this class
 * without it, so a missing adjustmentDisplay leaves lineItemMode null.
 */
data class AutomaticAdjustmentSettings(
    @SerializedName("appliesTo")
    val mode: AutomaticAdjustmentMode,
    @SerializedName("canBypass")
    val isAllowedToBypass: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("placement")
    val placement: AutomaticAdjustmentPlacement,
    @SerializedName("adjustmentDisplay")
    val lineItemMode: AutomaticAdjustmentLineItemMode = AutomaticAdjustmentLineItemMode.ADDITIONAL_LINE,
    @SerializedName("unit")
    val unit: AutomaticAdjustmentUnit,
    @SerializedName("value")
    val value: Int
)
