/*
 * Holds a postal address and validates it on demand. isValid checks the state first, then the zip
 * code; each check either returns true or logs and throws InvalidAddressInfoException, so a call
 * never yields false. Null fields skip validation.
 */
package com.valvonix.sdk.core

import androidx.annotation.Keep

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.exceptions.InvalidAddressInfoException
import com.valvonix.sdk.core.extensions.StringExtensionsKt

@Keep
class AddressInfo(
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?
) {
    /**
     * A non-null state needs at least two characters and must come back unchanged from
     * sanitizeToLetters when its own length is the limit.
     */
    private val isValidState: Boolean
        get() {
            if (state != null && !(state.length >= 2 && StringExtensionsKt.sanitizeToLetters(state, state.length) == state)) {
                Logger.e("Exception will be thrown: The address's state is invalid.Exception type: InvalidAddressInfoException.")
                throw InvalidAddressInfoException("Invalid state.")
            }
            return true
        }

    private val isValidZipCode: Boolean
        get() {
            // Only length is checked here: "1" throws, while "12" or any longer text passes
            // whatever its characters.
            if (zipCode != null && zipCode.length < 2) {
                Logger.e("Exception will be thrown: The address's zip code is invalid.Exception type: InvalidAddressInfoException.")
                throw InvalidAddressInfoException("Invalid zip code.")
            }
            return true
        }

    @Throws(InvalidAddressInfoException::class)
    fun isValid() = isValidState && isValidZipCode
}
