/*
 * One tip suggestion row: percentage, tip and total, with no title.
 */
package com.valvonix.sdk.printing.core.internal

internal data class TipSuggestionLineItem(
    val tipPercentage: Text,
    val tipAmount: Text,
    val totalAmount: Text
) : LineItem(title = null)
