/*
 * Gson-mapped sales statistics for one merchant account over a date range. The outer record holds
 * the range and the account id and nests the sales totals. The sales totals in turn nest the tax
 * and tip totals, and each level pairs an integer amount with a count.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StatData(
    // Values for representing which time range the data applies to.
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("endDate")
    val endDate: Date,
    @SerializedName("merchantAccountId")
    val merchantAccountId: String,

    // Values for representing the actual statistical data.
    @SerializedName("sales")
    val sales: SaleStatData,
) {
    /**
     * Sales totals, with tax and tip each kept as their own amount and count pair.
     */
    data class SaleStatData(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("count")
        val count: Int,
        @SerializedName("tax")
        val tax: Tax,
        @SerializedName("tip")
        val tip: Tip,
    ) {
        data class Tax(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("count")
            val count: Int,
        )

        data class Tip(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("count")
            val count: Int,
        )
    }
}
