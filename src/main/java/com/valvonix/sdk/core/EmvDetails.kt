/*
 * EMV values of a chip transaction, all held as nullable strings; Gson converts the type through
 * EmvDetailsTypeAdapter. toMap is the one method with a body. It gives each value a short key such
 * as AID or ATC, keeps the listed order starting with Mode, and folds the three issuer action
 * codes into one IAC entry.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.core.internal.serialization.EmvDetailsTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(EmvDetailsTypeAdapter::class)
interface EmvDetails {
    /**
     * A missing value still appears in toMap, as its key mapped to null.
     */
    val applicationPreferredName: String?

    val applicationLabel: String?

    val applicationId: String?

    val transactionStatusIndicator: String?

    val applicationResponseCode: String?

    val applicationTransactionCounter: String?

    val applicationCryptogram: String?

    val panSequenceNumber: String?

    val entryMode: String?

    val issuerActionCodeOnline: String?

    val issuerActionCodeDenial: String?

    val issuerActionCodeDefault: String?

    val cardholderVerificationMethod: String?

    fun toMap(): Map<String, String?> = mapOf(
        "Mode" to entryMode,
        "App" to applicationPreferredName,
        "App Label" to applicationLabel,
        "AID" to applicationId,
        "TSI" to transactionStatusIndicator,
        "ARC" to applicationResponseCode,
        "AC" to applicationCryptogram,
        "ATC" to applicationTransactionCounter,
        "SEQ" to panSequenceNumber,
        // first available of online, denial and default action codes. For example, with no online
        // code but a denial code present, IAC shows the denial code.
        "IAC" to (issuerActionCodeOnline ?: issuerActionCodeDenial ?: issuerActionCodeDefault),
        "CVM" to cardholderVerificationMethod
    )
}
