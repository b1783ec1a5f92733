/*
 * Holds one tip option as three display strings, and the internal constructor builds them from
 * Amount values through toString.
 */
package com.valvonix.sdk.printing.core

data class TipSuggestion(
    val tipPercentage: String,
    val tipAmount: String,
    val totalAmount: String,
) {
    internal constructor(tipPercentage: String,
                         tipAmount: Amount,
                         totalAmount: Amount
    ): this(tipPercentage, tipAmount.toString(), totalAmount.toString())
}
