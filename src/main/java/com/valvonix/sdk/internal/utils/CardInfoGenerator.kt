/*
 * Builds a CardInfo from the string map that a card reader or keyed-entry form produces, and picks
 * a path by CardInputMethod: keyed fields, swipe KSN plus track data, or a chip or contactless TLV
 * hex string. Each path works out display fields (first six digits, last four digits, cardholder
 * name) in the clear. It also builds two payload maps, V1 and V2, which EncryptionUtil encrypts
 * with the merchant account's public key. When that key is null or blank, or encryption throws a
 * GeneralSecurityException, V1 falls back to its unencrypted map, while V2 keeps only its header
 * entries and logs a warning. The object holds no mutable state.
 */
package com.valvonix.sdk.internal.utils

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.internal.base.BaseCardInfo
import com.valvonix.sdk.core.utils.CardInputMethodHelper
import com.valvonix.sdk.core.isNumber
import com.valvonix.sdk.core.leftPad
import com.valvonix.sdk.internal.ExtensionsKt
import app.util.Outlines
import com.payneteasy.tlv.BerTag
import com.payneteasy.tlv.BerTlv
import com.payneteasy.tlv.BerTlvParser
import com.payneteasy.tlv.BerTlvs
import com.payneteasy.tlv.HexUtil
import org.json.JSONObject
import java.security.GeneralSecurityException
import java.util.regex.Pattern

internal object CardInfoGenerator {
    /**
     * A single two-byte tag built from the first two entries of Constants.tagCardholderName, used
     * by getCardholderName.
     */
    private val cardholderNameTag = listOf(BerTag(Constants.tagCardholderName[0], Constants.tagCardholderName[1]))

    /**
     * Returns null when data is null or the input method is not KEY, SWIPE, SWIPE_FALLBACK, DIP,
     * TAP or QUICK_CHIP; otherwise it hands off to exactly one builder. Exceptions from TLV
     * parsing, or from a constructed PAN or name tag, are not caught here and reach the caller.
     */
    fun generateCardInfo(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        data: Map<String, String>?,
        cardReaderModel: CardReaderModel?
    ): CardInfo? {
        Logger.d("cardInputMethod=$cardInputMethod cardReaderModel=$cardReaderModel")

        if (data == null) {
            return null
        }

        return when (cardInputMethod) {
            CardInputMethod.KEY -> generateKeyCardInfo(merchantAccount, data)
            CardInputMethod.SWIPE,
            CardInputMethod.SWIPE_FALLBACK -> generateSwipeCardInfo(merchantAccount, cardInputMethod, data, cardReaderModel)

            CardInputMethod.DIP,
            CardInputMethod.TAP,
            CardInputMethod.QUICK_CHIP -> generateEmvCardInfo(merchantAccount, cardInputMethod, data, cardReaderModel)

            else -> null
        }
    }

    /**
     * Reads the hex TLV string under card_reader_card_data, which is empty when the key is absent.
     * The masked PAN is looked up by a tag that depends on the reader model, so with a null model
     * or an unlisted one, cardNumber and lastFourSource are null.
     */
    private fun generateEmvCardInfo(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        data: Map<String, String>,
        cardReaderModel: CardReaderModel?
    ): CardInfo {
        val tlvData = data["card_reader_card_data"].orEmpty()

        // Decode the hex string into raw bytes and parse the top-level TLVs, at most 100 of them
        val hex = tlvData.replace("\n", "").replace(" ", "").uppercase()
        val tlvList = BerTlvParser().parse(HexUtil.parseHex(hex))

        val maskedPan = getMaskedPan(tlvList, cardReaderModel)
        val cardholderName = getCardholderName(tlvList)
        val firstSix = maskedPan?.let { getFirstSix(it) }
        val lastFour = maskedPan?.let { getLastFour(it) }


        // The payload builders receive tlvData as given, spaces and newlines included, and
        // prepareEmvData only uppercases it; only the local parse above uses the stripped form.
        // Neither call returns null here, because only DIP, TAP and QUICK_CHIP reach this method.
        val cardInfoV1 = generateEmvCardDataV1(merchantAccount, cardInputMethod, cardReaderModel, tlvData)
        val cardInfoV2 = generateEmvCardDataV2(merchantAccount, cardInputMethod, cardReaderModel, tlvData)

        // On the chip path, expiration, brand, application fields and emvDetails stay null; only
        // the PAN digits and the name come from the TLVs.
        return BaseCardInfo(
            cardId = null,
            cardNumber = firstSix,
            lastFourSource = lastFour,
            expirationMonthSource = null,
            expirationYearSource = null,
            fallbackCardBrand = null,
            cardholderName = cardholderName,
            cardInputMethod = cardInputMethod,
            applicationId = null,
            applicationPreferredName = null,
            emvDetails = null,
            encryptedCardDataV1 = cardInfoV1,
            encryptedCardDataV2 = cardInfoV2
        )
    }

    private fun generateKeyCardInfo(
        merchantAccount: MerchantAccount?,
        data: Map<String, String>
    ): CardInfo {
        // Every non-digit is removed, so "4111 1111-1111 1111" becomes "4111111111111111". An
        // input with no digits becomes an empty string, not null.
        val number = data["number"]?.let {
            Pattern.compile("\\D").matcher(it).replaceAll("")
        }
        val expMonth = data["exp_month"]
        val expYear = data["exp_year"]
        val cvv = data["cvv"]
        val cardholderName = data["cardholder_name"]
        val address = data["address"]
        val zipcode = data["zipcode"]

        // Both display values need the stripped number to pass isNumber(10, 17); if it fails, they
        // are null, while the full number still goes into both payloads.
        val firstSix = number?.let {
            if (!it.isNumber(10, 17)) null else it.take(6)
        }
        val lastFour = number?.let {
            if (!it.isNumber(10, 17)) null else it.takeLast(4)
        }

        // V1 gets neither cardholderName nor address; V2 carries both.
        val cardInfoV1 = keyedCardInfoGeneratorV1(
            merchantAccount = merchantAccount,
            number = number,
            expMonth = expMonth,
            expYear = expYear,
            cvv = cvv,
            zipcode = zipcode
        )
        val cardInfoV2 = keyedCardInfoGeneratorV2(
            merchantAccount = merchantAccount,
            number = number,
            expMonth = expMonth,
            expYear = expYear,
            cvv = cvv,
            cardholderName = cardholderName,
            address = address,
            zipcode = zipcode
        )

        return BaseCardInfo(
            cardId = null,
            cardNumber = firstSix,
            lastFourSource = lastFour,
            expirationMonthSource = expMonth,
            expirationYearSource = expYear,
            fallbackCardBrand = null,
            cardholderName = cardholderName,
            cardInputMethod = CardInputMethod.KEY,
            applicationId = null,
            applicationPreferredName = null,
            emvDetails = null,
            encryptedCardDataV1 = cardInfoV1,
            encryptedCardDataV2 = cardInfoV2
        )
    }

    /**
     * The masked PAN and the cardholder name come straight from the map, so the display digits
     * derive from card_reader_masked_pan, not from the track data.
     */
    private fun generateSwipeCardInfo(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        data: Map<String, String>,
        cardReaderModel: CardReaderModel?
    ): CardInfo {
        val ksn = data["card_reader_ksn"]
        val trackData = data["card_reader_track_data"]
        val maskedPan = data["card_reader_masked_pan"]

        val cardholderName = data["card_reader_cardholder_name"]
        val firstSix = maskedPan?.let { getFirstSix(it) }
        val lastFour = maskedPan?.let { getLastFour(it) }

        val cardInfoV1 = swipeCardInfoGeneratorV1(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            ksn = ksn,
            trackData = trackData
        )
        val cardInfoV2 = swipeCardInfoGeneratorV2(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            ksn = ksn,
            trackData = trackData
        ).toMutableMap().apply {
            // swipeCardInfoGeneratorV2 always labels its payload as SWIPE. Overwriting entryMethod
            // here lets SWIPE_FALLBACK report its own entry method, and toMutableMap is needed so
            // the returned map can take the new value.
            this["entryMethod"] = CardInputMethodHelper.INSTANCE.getEntryMethodString(cardInputMethod)
        }

        return BaseCardInfo(
            cardId = null,
            cardNumber = firstSix,
            lastFourSource = lastFour,
            expirationMonthSource = null,
            expirationYearSource = null,
            fallbackCardBrand = null,
            cardholderName = cardholderName,
            cardInputMethod = cardInputMethod,
            applicationId = null,
            applicationPreferredName = null,
            emvDetails = null,
            encryptedCardDataV1 = cardInfoV1,
            encryptedCardDataV2 = cardInfoV2
        )
    }

    /**
     * Only non-null fields are copied, so an absent cvv leaves no cvv key at all. Returns the
     * encrypted map, or this plaintext map when encryptMapV1 yields null.
     */
    private fun keyedCardInfoGeneratorV1(
        merchantAccount: MerchantAccount?,
        number: String?,
        expMonth: String?,
        expYear: String?,
        cvv: String?,
        zipcode: String?
    ): Map<String, String> {
        val cardData = mutableMapOf<String, String>()
        number?.let { cardData["number"] = it }
        expMonth?.let { cardData["exp_month"] = it }
        expYear?.let { cardData["exp_year"] = it }
        cvv?.let { cardData["cvv"] = it }
        zipcode?.let { cardData["zipcode"] = it }

        return encryptMapV1(cardData, merchantAccount?.publicKey) ?: cardData
    }

    /**
     * Builds a card object with a nested avs map, which encryptDataV2 turns into JSON. With no
     * usable key, or after a GeneralSecurityException, the result is only entryMethod=KEY_ENTERED;
     * unlike V1, no card fields are returned in the clear.
     */
    private fun keyedCardInfoGeneratorV2(
        merchantAccount: MerchantAccount?,
        number: String?,
        expMonth: String?,
        expYear: String?,
        cvv: String?,
        cardholderName: String?,
        address: String?,
        zipcode: String?
    ): Map<String, String> {
        val headers = mutableMapOf<String, String>().apply {
            this["entryMethod"] = "KEY_ENTERED"
        }
        val avs = ExtensionsKt.filterNotNullOrBlankValues(mapOf(
            "streetAddress" to address,
            "zip" to zipcode
        ))
        val card = ExtensionsKt.filterNotNullOrBlankValues(mapOf(
            "number" to number,
            "expirationMonth" to expMonth,
            "expirationYear" to expYear,
            "cvv" to cvv,
            "cardholderName" to cardholderName,
            "avs" to avs
        ))

        val encryptedData = encryptDataV2(card, merchantAccount?.publicKey)
        if (encryptedData.isNullOrEmpty()) {
            Logger.w("Using unencrypted data!")
        } else {
            headers.putAll(encryptedData)
        }
        return headers
    }

    /**
     * The V1 swipe payload puts the KSN-prefixed track data under swipe_data.
     */
    private fun swipeCardInfoGeneratorV1(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        ksn: String?,
        trackData: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV1(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            entryKey = "swipe_data",
            data = prepareSwipeData(ksn, trackData)
        )
    }

    private fun swipeCardInfoGeneratorV2(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        ksn: String?,
        trackData: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV2(
            merchantAccount = merchantAccount,
            cardInputMethod = CardInputMethod.SWIPE,
            cardReaderModel = cardReaderModel,
            data = prepareSwipeData(ksn, trackData)
        )
    }

    /**
     * Prefixes the KSN with its length in hex: a 20-character KSN gives "14", so the result is
     * "14" followed by the KSN and then the track data. A null KSN counts as length 0, and a null
     * track counts as empty. Integer.toHexString gives lowercase digits, and for a KSN over 255
     * characters it gives three digits before leftPad is applied.
     */
    private fun prepareSwipeData(ksn: String?, trackData: String?): String {
        val safeKsn = ksn ?: ""
        val safeTrackData = trackData ?: ""

        val ksnLength = Integer.toHexString(safeKsn.length)
        return Outlines.concat(ksnLength.leftPad(2, '0'), safeKsn, safeTrackData)
    }

    /**
     * Chooses the V2 builder by input method; the V1 dispatcher below mirrors it with the same
     * three methods.
     */
    private fun generateEmvCardDataV2(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String>? {
        return when (cardInputMethod) {
            CardInputMethod.DIP -> dipCardInfoGeneratorV2(merchantAccount, cardReaderModel, data)

            CardInputMethod.QUICK_CHIP -> quickChipCardInfoGeneratorV2(merchantAccount, cardReaderModel, data)

            CardInputMethod.TAP -> tapCardInfoGeneratorV2(merchantAccount, cardReaderModel, data)
            else -> null
        }
    }

    private fun generateEmvCardDataV1(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String>? {
        return when (cardInputMethod) {
            CardInputMethod.DIP -> dipCardInfoGeneratorV1(merchantAccount, cardReaderModel, data)

            CardInputMethod.QUICK_CHIP -> quickChipCardInfoGeneratorV1(merchantAccount, cardReaderModel, data)

            CardInputMethod.TAP -> tapCardInfoGeneratorV1(merchantAccount, cardReaderModel, data)
            else -> null
        }
    }

    private fun quickChipCardInfoGeneratorV1(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV1(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            entryKey = "quickchip_data",
            data = prepareEmvData(data)
        )
    }

    private fun quickChipCardInfoGeneratorV2(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV2(
            merchantAccount = merchantAccount,
            cardInputMethod = CardInputMethod.QUICK_CHIP,
            cardReaderModel = cardReaderModel,
            data = prepareEmvData(data)
        )
    }

    private fun tapCardInfoGeneratorV1(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV1(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            entryKey = "tap_data",
            data = prepareEmvData(data)
        )
    }

    private fun tapCardInfoGeneratorV2(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV2(
            merchantAccount = merchantAccount,
            cardInputMethod = CardInputMethod.TAP,
            cardReaderModel = cardReaderModel,
            data = prepareEmvData(data)
        )
    }

    /**
     * Uppercases the hex string; null becomes an empty string, so an empty payload is still built
     * and passed to encryption.
     */
    private fun prepareEmvData(data: String?): String {
        return data?.uppercase() ?: ""
    }

    private fun dipCardInfoGeneratorV1(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV1(
            merchantAccount = merchantAccount,
            cardReaderModel = cardReaderModel,
            entryKey = "dip_data",
            data = prepareEmvData(data)
        )
    }

    /**
     * reader_type is the model's backendEnumValue as text and is left out for a null model.
     * entryKey names the input method: swipe_data, dip_data, quickchip_data or tap_data.
     */
    private fun cardInfoDataGeneratorV1(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        entryKey: String,
        data: String
    ): Map<String, String> {
        val emvEntry = mutableMapOf<String, String>()
        cardReaderModel?.backendEnumValue?.toString()?.let {
            emvEntry["reader_type"] = it
        }
        emvEntry[entryKey] = data

        return encryptMapV1(emvEntry, merchantAccount?.publicKey) ?: emvEntry
    }

    private fun dipCardInfoGeneratorV2(
        merchantAccount: MerchantAccount?,
        cardReaderModel: CardReaderModel?,
        data: String?
    ): Map<String, String> {
        return cardInfoDataGeneratorV2(
            merchantAccount = merchantAccount,
            cardInputMethod = CardInputMethod.DIP,
            cardReaderModel = cardReaderModel,
            data = prepareEmvData(data)
        )
    }

    /**
     * entryMethod and readerType go in as plain headers; readerType is the enum name here, where
     * V1 uses backendEnumValue. The encrypted fields are merged into the same map, and any key
     * they share with a header overwrites it.
     */
    private fun cardInfoDataGeneratorV2(
        merchantAccount: MerchantAccount?,
        cardInputMethod: CardInputMethod,
        cardReaderModel: CardReaderModel?,
        data: String
    ): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["entryMethod"] = CardInputMethodHelper.INSTANCE.getEntryMethodString(cardInputMethod)
        cardReaderModel?.name?.let { headers["readerType"] = it }

        val encryptedData = encryptDataV2(data, merchantAccount?.publicKey)
        if (encryptedData.isNullOrEmpty()) {
            Logger.w("Using unencrypted data!")
        } else {
            headers.putAll(encryptedData)
        }
        return headers
    }

    /**
     * Serializes the map with org.json, so a nested map such as avs becomes a nested JSON object.
     */
    private fun encryptDataV2(mapData: Map<String, Any?>, publicKey: String?): Map<String, String>? {
        return encryptDataV2(JSONObject(mapData).toString(), publicKey)
    }

    /**
     * Returns null for a null or blank key, or when encryption throws GeneralSecurityException,
     * which is logged; any other exception propagates to the caller.
     */
    private fun encryptDataV2(data: String, publicKey: String?): Map<String, String>? {
        if (publicKey.isNullOrBlank()) {
            return null
        }
        return try {
            EncryptionUtil.INSTANCE.generateEncryptedCardDataV2(publicKey, data)
        } catch (e: GeneralSecurityException) {
            Logger.e(e.message)
            null
        }
    }

    /**
     * Same contract as encryptDataV2, but the map is passed to EncryptionUtil without turning it
     * into JSON first.
     */
    private fun encryptMapV1(mapData: Map<String, String>, publicKey: String?): Map<String, String>? {
        if (publicKey.isNullOrBlank()) {
            return null
        }
        return try {
            EncryptionUtil.INSTANCE.generateEncryptedCardDataV1(publicKey, mapData)
        } catch (e: GeneralSecurityException) {
            Logger.e(e.message)
            null
        }
    }

    /**
     * B350 reports the masked PAN under tag 0x5A, and A200, B200 and B250 under 0xC4. Any other
     * model, or null, gets an empty list, which makes getMaskedPan return null.
     */
    private fun getMaskedPanTag(cardReaderModel: CardReaderModel?): List<BerTag> {
        val maskedPanTagList = mutableListOf<BerTag>()

        when (cardReaderModel) {
            CardReaderModel.A200,
            CardReaderModel.B200,
            CardReaderModel.B250 -> maskedPanTagList.add(BerTag(0xC4))

            CardReaderModel.B350 -> maskedPanTagList.add(BerTag(0x5A))
            else -> {
            }
        }

        return maskedPanTagList
    }

    /**
     * Returns the value bytes as a hex string; getFirstSix and getLastFour later strip its
     * non-digit characters. A constructed tag throws and aborts the whole card build.
     */
    private fun getMaskedPan(tlvList: BerTlvs, cardReaderModel: CardReaderModel?): String? {
        val maskedPanTags = getMaskedPanTag(cardReaderModel)
        val maskedPanTlv = getTlv(tlvList, maskedPanTags) ?: return null

        val tag = maskedPanTlv.tag
        // A constructed tag (bit 6 of the first byte) carries nested TLVs instead of a value
        if ((tag.bytes[0].toInt() and 0x20) != 0) {
            throw IllegalStateException("Tag is CONSTRUCTED " + HexUtil.toHexString(tag.bytes, tag.bytes.size))
        }
        return HexUtil.toHexString(maskedPanTlv.bytesValue, maskedPanTlv.bytesValue.size)
    }

    /**
     * Decodes the value as US-ASCII, which turns bytes above 0x7F into replacement characters. A
     * constructed tag throws, as in getMaskedPan.
     */
    private fun getCardholderName(tlvList: BerTlvs): String? {
        val cardholderNameTlv = getTlv(tlvList, cardholderNameTag) ?: return null

        if ((cardholderNameTlv.tag.bytes[0].toInt() and 0x20) != 0) {
            throw IllegalStateException("TLV is constructed")
        }
        return String(cardholderNameTlv.bytesValue, Charsets.US_ASCII)
    }

    /**
     * Drops non-digits before taking a prefix: "476173FFFFFF0119" becomes "4761730119", which
     * gives "476173". Fewer than six digits gives null.
     */
    private fun getFirstSix(trackTwoData: String): String? {
        val clearTrackData = Pattern.compile("\\D").matcher(trackTwoData).replaceAll("")
        val lastIndex = clearTrackData.length

        if (lastIndex >= 6) {
            return clearTrackData.take(6)
        }

        return null
    }

    /**
     * The same example gives "0119". Fewer than four digits gives null, and with few digits the
     * first six and last four can overlap.
     */
    private fun getLastFour(trackTwoData: String): String? {
        val clearTrackData = Pattern.compile("\\D").matcher(trackTwoData).replaceAll("")
        val lastIndex = clearTrackData.length

        if (lastIndex >= 4) {
            return clearTrackData.takeLast(4)
        }

        return null
    }

    /**
     * Returns the first match in list order, so a tag found under an earlier top-level TLV wins
     * over later ones.
     */
    private fun value(tlvList: BerTlvs, tag: BerTag?): BerTlv? {
        if (tag == null) {
            return null
        }
        // Search each top-level TLV, including its nested ones, for the tag
        for (tlv in tlvList.list) {
            val found = tlv.find(tag)
            if (found != null) {
                return found
            }
        }
        return null
    }

    /**
     * Every tag in tagList is searched, and the match for the earliest tag in the list is
     * returned; an empty list or no match gives null.
     */
    private fun getTlv(tlvList: BerTlvs, tagList: List<BerTag>): BerTlv? {
        val tlvs = tagList.mapNotNull { value(tlvList, it) }

        return tlvs.firstOrNull()
    }
}
