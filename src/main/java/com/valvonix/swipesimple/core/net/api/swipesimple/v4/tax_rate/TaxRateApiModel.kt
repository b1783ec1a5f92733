/*
 * Gson model of a server tax rate, with wrapper classes that shape the JSON bodies for update,
 * create and bulk update. The rate is held as a fraction. It is turned into a percent label for
 * display and parsed back from one. asTaxRate drops the sort order and the timestamp.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

data class TaxRateApiModel(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("rate")
    val rateValue: Float,

    @SerializedName("sequenceNumber")
    val sortOrder: Int,

    @SerializedName("updatedAt")
    val updatedAt: Date,

    ) {

    data class PUT(
        @SerializedName("taxRate")
        val taxRate: TaxRateApiModel,
    )

    data class POST(
        @SerializedName("taxRate")
        val taxRate: CreateFields,
    )

    data class BulkPUT(
        @SerializedName("taxRates")
        val taxRates: List<TaxRateApiModel>,
    )

    data class CreateFields(
        @SerializedName("name")
        val name: String,

        @SerializedName("rate")
        val rateValue: Float,
    )

    /**
     * Multiplies the rate by 100, so 0.0725 gives 7.25%. The result is floored to four decimals
     * and trailing zeros are removed. A rate outside 0..100 yields an empty string.
     */
    val ratePercentageString: String
        get() {
            val rateValueBigDecimal = rateValue.toBigDecimal()
            if (rateValueBigDecimal <= BigDecimal.valueOf(100) &&
                rateValueBigDecimal >= BigDecimal.ZERO
            ) {
                if (rateValue == BigDecimal.ZERO.toFloat()) {
                    return "0%"
                } else {
                    return rateValueBigDecimal
                        .multiply(("100").toBigDecimal())
                        .setScale(4, RoundingMode.FLOOR)
                        .stripTrailingZeros().toPlainString() + "%"
                }
            } else {
                return ""
            }
        }

    fun asTaxRate(): TaxRate {
        return TaxRate(id, rateValue, name)
    }

    companion object {
        /**
         * Removes every % sign and divides by 100, so "7.25%" becomes 0.0725. Text that is not
         * numeric makes toBigDecimal throw.
         */
        fun getRateValueFromPercentageString(percentString: String): Float {
            val rateValueBigDecimal = percentString
                .replace("%", "")
                .toBigDecimal()
                .divide(BigDecimal("100"))
            return rateValueBigDecimal.toFloat()
        }
    }
}
