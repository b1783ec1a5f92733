/*
 * Describes the card used for a payment. The cardholder name is optional and defaults to null.
 */
package com.valvonix.sdk.printing.core

import com.valvonix.sdk.printing.core.enums.CardBrand
import com.valvonix.sdk.printing.core.enums.CardInputMethod

data class Card(
    val brand: CardBrand,
    val lastFour: String,
    val inputMethod: CardInputMethod,
    val cardholderName: String? = null,
)
