/*
 * Card details that a transaction carries: parts of the card number, holder, expiry, encrypted
 * card data, EMV and reader details, entry method and brand. Gson reads and writes the type
 * through the adapter named in the annotation.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.internal.serialization.CardInfoTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CardInfoTypeAdapter::class)
interface CardInfo {
    val firstSix: String

    val lastFour: String

    val cardholderName: String?

    val cardId: String?

    val expirationMonth: String

    /**
     * Month and year are separate strings, and both are non-null.
     */
    val expirationYear: String

    val encryptedCardDataV1: Map<String, String>?

    val encryptedCardDataV2: Map<String, String>?

    val emvDetails: EmvDetails?

    val applicationPreferredName: String?

    val applicationId: String?

    val cardInputMethod: CardInputMethod?

    val cardReaderModel: CardReaderModel?

    val cardBrand: CardBrand?

    val cardholderVerificationMethod: CVM?
}
