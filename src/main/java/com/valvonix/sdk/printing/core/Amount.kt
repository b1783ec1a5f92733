/*
 * Wraps a whole number of cents and formats it as a signed dollar string.
 */
package com.valvonix.sdk.printing.core

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

data class Amount(val cents: Int) {

    companion object {
        private const val CENTS_IN_DOLLAR = 100
        private const val HALF_EVEN_SCALE = 2
    }

    override fun toString(): String {
        // Scale 2 on a whole number adds zeros without rounding, and dividing by 100 is exact, so
        // 12345 gives "$123.45" and -150 gives "-$1.50".
        val amount = BigDecimal(cents).setScale(HALF_EVEN_SCALE, RoundingMode.HALF_EVEN)
            .divide(BigDecimal(CENTS_IN_DOLLAR))
        return DecimalFormat("$#,##0.00;-$#,##0.00").format(amount)
    }
}
