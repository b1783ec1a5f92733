package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount

import java.text.NumberFormat
import java.util.Locale

/**
 * A discount with the amount in cents it took off.
 */
data class AppliedDiscount(
    val discount: Discount,
    val amount: Int
) {
    /** The amount taken off, e.g. "-$1.00". */
    fun amountOffDisplayString(): String = "-" + NumberFormat.getCurrencyInstance(Locale.US).format(amount / 100.0)
}
