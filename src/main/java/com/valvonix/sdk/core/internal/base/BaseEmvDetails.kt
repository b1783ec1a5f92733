/*
 * Holds thirteen nullable string fields of EMV card data behind the EmvDetails interface. Gson
 * reads and writes it through EmvDetailsTypeAdapter rather than by reflection, and toString prints
 * the map form.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.EmvDetails
import com.valvonix.sdk.core.internal.serialization.EmvDetailsTypeAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * A data class for providing EMV data.
 */
@JsonAdapter(EmvDetailsTypeAdapter::class)
data class BaseEmvDetails(
    override val applicationPreferredName: String?,
    override val applicationId: String?,
    override val applicationLabel: String?,
    override val transactionStatusIndicator: String?,
    override val applicationResponseCode: String?,
    override val applicationCryptogram: String?,
    override val applicationTransactionCounter: String?,
    override val panSequenceNumber: String?,
    override val issuerActionCodeOnline: String?,
    override val issuerActionCodeDenial: String?,
    override val issuerActionCodeDefault: String?,
    override val cardholderVerificationMethod: String?,
    override val entryMode: String?
) : EmvDetails {

    /**
     * Replaces the generated data-class string with the string of whatever toMap returns, so the
     * printed text follows that map's keys and order.
     */
    override fun toString(): String {
        return this.toMap().toString()
    }
}
