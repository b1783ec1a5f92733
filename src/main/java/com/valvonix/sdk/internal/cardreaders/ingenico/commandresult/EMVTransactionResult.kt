/*
 * Wraps the outcome of an EMV transaction command, reading the reader's parameter map to expose
 * the TLV data and whether the card declined offline. The init block runs once, at construction,
 * and fills both values from a Success result. A failed result leaves the TLV data null and the
 * cryptogram data INVALID. TLV data is kept only when the inherited card input method counts as
 * EMV. The stored cryptogram state is checked again each time isOfflineDeclined is read.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.interfaces.Logger as SdkLogger
import com.valvonix.sdk.core.internal.models.Result
import com.valvonix.sdk.core.internal.models.Success
import com.valvonix.sdk.internal.ExtensionsKt
import com.valnetia.roamreaderunifiedapi.constants.Parameter
import com.valnetia.roamreaderunifiedapi.utils.EMVTagHelper
import com.valnetia.roamreaderunifiedapi.utils.EMVTagHelper.CryptogramInformationData

internal abstract class EMVTransactionResult(
    result: Result<Map<Parameter, Any?>>,
    private val logger: SdkLogger = Logger
): EMVStartTransactionResult(result, null) {
    /**
     * This is the upper-cased EMVTLVData value. It is null on failure, for non-EMV input, or when
     * the entry is missing or is not a String.
     */
    val tlvData: String?
    private val cryptogramInformationData: EMVTagHelper.CryptogramInformationData

    /**
     * @return true if AAC status is returned in the card response, false otherwise
     */
    val isOfflineDeclined: Boolean
        get() {
            logger.d("cryptogramInformationData=$cryptogramInformationData")
            // Checks identity against the AAC constant, so INVALID or any other value gives false.
            return cryptogramInformationData === CryptogramInformationData.AAC
        }

    private fun getCryptogramInformationData(cryptogramInformationData: String?): CryptogramInformationData {
        // A null string maps to INVALID without consulting EMVTagHelper.
        return if (cryptogramInformationData != null) {
            EMVTagHelper.getCryptogramInformationDataEnum(cryptogramInformationData)
        } else {
            CryptogramInformationData.INVALID
        }
    }

    init {
        val isSuccess = result is Success
        tlvData = if (isSuccess && ExtensionsKt.isEmv(cardInputMethod)) {
            val valueMap = (result as Success<Map<Parameter, Any?>>).value
            // The as? cast gives null instead of throwing when the entry is absent or has another
            // type.
            val tlvString = valueMap[Parameter.EMVTLVData] as? String
            tlvString?.uppercase()
        } else {
            null
        }
        cryptogramInformationData = if (isSuccess) {
            val valueMap = (result as Success<Map<Parameter, Any?>>).value
            val cryptoInfoEnumString = valueMap[Parameter.CryptogramInformationData] as? String
            getCryptogramInformationData(cryptoInfoEnumString)
        } else {
            CryptogramInformationData.INVALID
        }
    }
}
