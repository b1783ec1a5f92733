/*
 * Finds a card brand by testing each brand's regex against the card number with its spaces
 * removed, or by having Gson parse a normalised brand name. Any input that matches nothing, or
 * that is null, ends as CardBrand.UNKNOWN. The log lines only ever show the first six characters
 * of the number.
 */
package com.valvonix.sdk.core.internal

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.enums.CardBrand
import com.google.gson.Gson
import java.util.Locale

object CardBrandIdentifier : com.valvonix.sdk.core.internal.interfaces.CardBrandIdentifier {
    var logger: com.valvonix.sdk.common.interfaces.Logger = Logger

    /**
     * Start and completion are both logged, but only through getFirstSix, so the full number never
     * reaches the log text.
     */
    override fun identifyFromCardNumber(cardNumber: String?): CardBrand {
        logger.v(tag = null, message = "called identifyFromCardNumber (cardNumber=${getFirstSix(cardNumber)})")

        cardNumber?.let {
            val nonSpacesCardNumber = it.replace(" ", "")

            // Keeps every brand whose pattern matches, in enum declaration order. matches() needs
            // the whole spaceless string to fit, so "4111 1111" becomes "41111111", which only the
            // VISA pattern accepts. UNKNOWN has no pattern and is never kept here.
            val matchingMBBrands = CardBrand.values().filter { brand ->
                val matches =
                    getRegexForCardBrand(brand)?.let { p ->
                        "\\A$p".toRegex().matches(nonSpacesCardNumber)
                    } ?: false

                matches
            }.ifEmpty {
                listOf(CardBrand.UNKNOWN)
            }
            logger.v(tag = null, message = "completed identifyFromCardNumber (cardNumber=${getFirstSix(cardNumber)}): matching brands=$matchingMBBrands")

            // If several brands match, the one first in enum order wins. The ifEmpty fallback
            // means the list is never empty.
            return matchingMBBrands.firstOrNull() ?: CardBrand.UNKNOWN
        }

        // A null card number skips the matching entirely.
        return CardBrand.UNKNOWN
    }

    override fun getFirstSix(cardNumber: String?): String {
        val numberOfChars = 6

        return cardNumber?.take(numberOfChars) ?: ""
    }

    override fun getRegexForCardBrand(cardBrand: CardBrand): String? {
        val regex = when (cardBrand) {
            CardBrand.UNKNOWN -> null
            CardBrand.AMERICAN_EXPRESS -> "^3[47]\\d*"
            CardBrand.UNION_PAY -> "^621094\\d*|^62[2-3][0-9]{3}\\d*|^62[4-6][0-9]{3}\\d*|^628[2-8][0-9]{2}\\d*|^81[0-7][0-9]{3}\\d*"
            CardBrand.DINERS_CLUB -> "^30[0-5]\\d*|^3095\\d*|^36\\d*|^3[8-9]\\d*"
            CardBrand.DISCOVER_CARD -> "^6011\\d*|^64[4-9]\\d*|^65\\d*"
            CardBrand.JCB -> "^35(?:2[8-9]|[3-8][0-9])[0-9]{2}\\d*|^(?:1800|2131)[0-9]{2}\\d*"
            CardBrand.MASTERCARD -> "^5[1-5]\\d*|^2(?:22[1-9]|2[3-9]|[3-6]|7[0-1]|720)\\d*"
            CardBrand.VISA -> "^4\\d*"
        }

        return regex
    }

    /**
     * Lowercases the name with the default locale and turns each space into an underscore, so
     * "Diners Club" becomes "diners_club". It then lets Gson read that as an enum value. A null
     * result from Gson falls back to UNKNOWN.
     */
    override fun identifyFromCardBrandName(cardBrandName: String): CardBrand {
        val nonSpacesCardBrandName =
            cardBrandName.lowercase(Locale.getDefault()).replace(" ".toRegex(), "_")

        return Gson().fromJson(nonSpacesCardBrandName, CardBrand::class.java) ?: CardBrand.UNKNOWN
    }
}
