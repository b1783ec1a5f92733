/*
 * Pairs an amount with the text label it is shown under.
 */
package com.valvonix.sdk.printing.core

data class AdditionalAmount(
    val amount: Amount,
    val label: String,
)
