/*
 * Holds manually keyed card data and validates it through isValid, which checks card number,
 * expiration month, expiration year, CVV and optional address in that order. Each check logs and
 * throws on failure instead of returning false, so isValid returns true or throws, and the first
 * failing field decides the exception. The card brand is recomputed from the injected identifier
 * on every access, and it sets the expected card number and CVV lengths.
 */
package com.valvonix.sdk.core

import androidx.annotation.Keep

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.internal.LuhnValidator
import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.sdk.core.exceptions.InvalidAddressInfoException
import com.valvonix.sdk.core.exceptions.InvalidKeyedCardInfoException
import com.valvonix.sdk.core.internal.interfaces.CardBrandIdentifier

@Keep
class KeyedCardInfo(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvv: String?,
    val cardHolderName: String?,
    val addressInfo: AddressInfo?,
    val cardBrandIdentifier: CardBrandIdentifier = com.valvonix.sdk.core.internal.CardBrandIdentifier
) {
    private val isValidCardNumber: Boolean
        get() {
            val luhnValid = LuhnValidator.INSTANCE.isValid(cardNumber)
            if (!isCompleteCardNumber || !luhnValid) {
                Logger.e("Exception will be thrown: The card number is invalid.Exception type: InvalidKeyedCardInfoException.")
                throw InvalidKeyedCardInfoException("Invalid card number.")
            }
            return true
        }

    private val isCompleteCardNumber: Boolean
        get() = when (cardBrand) {
            // American Express needs 15 digits and Diners Club 14; every other brand needs 16.
            CardBrand.AMERICAN_EXPRESS -> cardNumber.length == 15
            CardBrand.DINERS_CLUB -> cardNumber.length == 14
            else -> cardNumber.length == 16
        }

    private val cardBrand: CardBrand
        get() = cardBrandIdentifier.identifyFromCardNumber(cardNumber)

    private val isValidExpirationMonth: Boolean
        get() {
            // Exactly two characters are required, so "03" passes and "3" throws. toIntOrNull
            // guards parseInt against non-numeric text.
            val result = expirationMonth.length == 2 && expirationMonth.toIntOrNull() != null &&
                Integer.parseInt(expirationMonth).isInValidMonthRange()
            if (!result) {
                Logger.e("Exception will be thrown: The expiration month is invalid.Exception type: InvalidKeyedCardInfoException.")
                throw InvalidKeyedCardInfoException("Invalid expiration month.")
            }
            return result
        }

    private fun Int.isInValidMonthRange(): Boolean = this in 1..12

    private val isValidExpirationYear: Boolean
        get() {
            // Only the format is checked: two characters that parse as an Int, with no range or
            // expiry comparison.
            val result = expirationYear.length == 2 && expirationYear.toIntOrNull() != null
            if (!result) {
                Logger.e("Exception will be thrown: The expiration year is invalid.Exception type: InvalidKeyedCardInfoException.")
                throw InvalidKeyedCardInfoException("Invalid expiration year.")
            }
            return result
        }

    /**
     * A null address counts as valid; otherwise AddressInfo.isValid may throw
     * InvalidAddressInfoException out of isValid.
     */
    private val isValidAddressInfo get() = addressInfo?.isValid() ?: true

    private val isValidCVV: Boolean
        get() {
            // A null CVV passes. Otherwise American Express needs 4 digits and other brands 3, so
            // "123" fails for American Express.
            val result = cvv?.let {
                it.toIntOrNull() != null && it.length == when (cardBrand) {
                    CardBrand.AMERICAN_EXPRESS -> 4
                    else -> 3
                }
            } ?: true
            if (!result) {
                Logger.e("Exception will be thrown: The CVV is invalid.Exception type: InvalidKeyedCardInfoException.")
                throw InvalidKeyedCardInfoException("Invalid CVV.")
            }
            return result
        }

    @get:Throws(InvalidAddressInfoException::class, InvalidKeyedCardInfoException::class)
    val isValid: Boolean
        get() = isValidCardNumber && isValidExpirationMonth && isValidExpirationYear && isValidCVV && isValidAddressInfo
}
