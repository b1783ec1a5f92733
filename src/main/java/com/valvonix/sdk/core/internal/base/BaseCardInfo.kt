package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.EmvDetails
import com.valvonix.sdk.core.asMonth
import com.valvonix.sdk.core.asYear
import com.valvonix.sdk.core.leftPad
import com.valvonix.sdk.core.toNumber
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.internal.CardBrandIdentifier
import com.valvonix.sdk.core.internal.serialization.CardInfoTypeAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * Base internal implementation of card data.
 *
 * @property cardId String *(nullable)* - Identifier of the card.
 * @property firstSix String - First six digits taken from the card number, or "000000" when not available.
 * @property lastFour String - Last four digits, or "0000" when not available.
 * @property expirationMonth String - Two-digit expiration month, or an empty string when not available.
 * @property expirationYear String - Expiration year, or an empty string when not available.
 * @property cardBrand [CardBrand] *(nullable)* - Identified from the card number when possible,
 * otherwise the brand that was passed in.
 * @property cardholderVerificationMethod [CVM] *(nullable)* - The method of cardholder verification.
 * @property cardReaderModel [CardReaderModel] *(nullable)* - The model of the card reader used.
 * @property cardholderName String *(nullable)* - The cardholder name.
 * @property cardInputMethod [CardInputMethod] *(nullable)* - Indicates what input method is being used.
 * @property applicationId String *(nullable)* - The application identifier used in the EMV process.
 * @property applicationPreferredName String *(nullable)* - The application name used in the EMV process.
 * @property emvDetails [EmvDetails] *(nullable)* - Additional details of the EMV transaction.
 * @property encryptedCardDataV1 Map<String, String> *(nullable)* - Encrypted card data.
 * @property encryptedCardDataV2 Map<String, String> *(nullable)* - Encrypted card data.
 */
@JsonAdapter(CardInfoTypeAdapter::class)
class BaseCardInfo internal constructor(
    override val cardId: String?,
    cardNumber: String?,
    lastFourSource: String?,
    expirationMonthSource: String?,
    expirationYearSource: String?,
    fallbackCardBrand: CardBrand?,
    override val cardholderVerificationMethod: CVM? = null,
    override val cardholderName: String?,
    override val cardInputMethod: CardInputMethod?,
    override val applicationId: String?,
    override val applicationPreferredName: String?,
    override val emvDetails: EmvDetails?,
    override val encryptedCardDataV1: Map<String, String>?,
    override val encryptedCardDataV2: Map<String, String>?
) : CardInfo {

    /**
     * A null card number, or a null result from toNumber, gives "000000".
     */
    override val firstSix: String =
        cardNumber?.toNumber(6) ?: "000000"
    /**
     * A null source, or a null result from toNumber, gives "0000".
     */
    override val lastFour: String =
        lastFourSource?.toNumber(4) ?: "0000"

    /**
     * A brand found from the card number wins over fallbackCardBrand. The fallback applies when
     * the number is null or no brand is identified.
     */
    override val cardBrand: CardBrand? =
        cardNumber?.let { CardBrandIdentifier.identifyFromCardNumber(cardNumber = it) }
            ?: fallbackCardBrand
    /**
     * The parsed month is padded with '0' to two characters. A null source, or any step in the
     * chain returning null, gives "".
     */
    override val expirationMonth: String =
        expirationMonthSource?.toNumber(1, 2)?.asMonth()?.leftPad(2, padChar = '0') ?: ""
    /**
     * A null source, or a null result from asYear, gives "".
     */
    override val expirationYear: String = expirationYearSource?.asYear() ?: ""

    /**
     * This is the only mutable property and it is not a constructor parameter, so it is null until
     * a caller assigns it.
     */
    override var cardReaderModel: CardReaderModel? = null

    /**
     * Passes the stored firstSix as the card number, so firstSix and cardBrand are derived again
     * from those six digits, and the original brand is used only when no brand is found from them.
     * cardReaderModel is not copied and starts as null.
     */
    internal constructor(originalCardInfo: CardInfo) : this(
        cardId = originalCardInfo.cardId,
        cardNumber = originalCardInfo.firstSix,
        lastFourSource = originalCardInfo.lastFour,
        expirationMonthSource = originalCardInfo.expirationMonth,
        expirationYearSource = originalCardInfo.expirationYear,
        fallbackCardBrand = originalCardInfo.cardBrand,
        cardholderVerificationMethod = originalCardInfo.cardholderVerificationMethod,
        cardholderName = originalCardInfo.cardholderName,
        cardInputMethod = originalCardInfo.cardInputMethod,
        applicationId = originalCardInfo.applicationId,
        applicationPreferredName = originalCardInfo.applicationPreferredName,
        emvDetails = originalCardInfo.emvDetails,
        encryptedCardDataV1 = originalCardInfo.encryptedCardDataV1,
        encryptedCardDataV2 = originalCardInfo.encryptedCardDataV2
    )

    /**
     * Leaves out encryptedCardDataV1 and encryptedCardDataV2, so the encrypted maps never show up
     * in the string form.
     */
    override fun toString(): String =
        mapOf(
            "cardId" to cardId,
            "firstSix" to firstSix,
            "lastFour" to lastFour,
            "expirationMonth" to expirationMonth,
            "expirationYear" to expirationYear,
            "cardBrand" to cardBrand,
            "cardholderVerificationMethod" to cardholderVerificationMethod,
            "cardReaderModel" to cardReaderModel,
            "cardholderName" to cardholderName,
            "cardInputMethod" to cardInputMethod,
            "applicationId" to applicationId,
            "applicationPreferredName" to applicationPreferredName,
            "emvDetails" to emvDetails
        ).toString()

}
