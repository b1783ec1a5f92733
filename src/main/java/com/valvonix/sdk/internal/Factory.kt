/*
 * Copies payment-response values out of a string-keyed map into an existing BaseTransactionRecord.
 * Each value is read under a fixed key with a safe cast, so an absent or wrongly typed entry
 * becomes null instead of throwing. getChargeId reads the same charge-ID key on its own, without
 * touching any record.
 */
package com.valvonix.sdk.internal

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord
import java.net.URL
import java.util.Date

internal object Factory {
    /**
     * Returns null when the key is missing or its value is not a String.
     */
    fun getChargeId(data: Map<String, Any>): String? {
        val chargeId = data["response_parser_charge_id"] as? String
        return chargeId
    }

    fun updateTransactionRecordFromApiV1Response(
        map: Map<String, Any>,
        original: BaseTransactionRecord
    ) {
        Logger.d("map=$map")

        val chargeId = map["response_parser_charge_id"] as? String

        val transactionResult =
            map["response_parser_transaction_result"] as? TransactionResult

        // Example: with result ERRORED the message comes from the GeneralError under the error
        // key; with any other result, null included, the decline message string is used.
        val errorMessage =
            if (transactionResult == TransactionResult.ERRORED) {
                (map["response_parser_error"] as? GeneralError)?.message
            } else {
                map["response_parser_decline_message"] as? String
            }

        val cardInfo = map["response_parser_card_info"] as? CardInfo
        val transactedAt = map["response_parser_transacted_at"] as? Date
        val callbackUrl = map["response_parser_callback_url"] as? URL
        // Generic type arguments are erased at runtime, so this cast checks only that the value is
        // a Map; its key and value types are not verified.
        val metadata = map["response_parser_metadata"] as? Map<String, Any>
        val responseTlv = map["response_parser_response_tlv"] as? String

        val transactionType = map["response_parser_transaction_type"] as? TransactionType
        val referenceId = map["response_parser_reference_id"] as? String

        // Card info, reference ID, result, transacted-at time, transaction ID and type keep the
        // record's current value when the map gives null; callback URL, message, metadata and
        // response TLV are passed as read, so a null there is passed on to update.
        original.update(
            callbackUrl = callbackUrl,
            cardInfo = cardInfo ?: original.cardInfo,
            message = errorMessage,
            metadata = metadata,
            referenceId = referenceId ?: original.referenceId,
            responseTlv = responseTlv,
            result = transactionResult ?: original.result,
            transactedAt = transactedAt ?: original.transactedAt,
            transactionId = chargeId ?: original.transactionId,
            transactionType = transactionType ?: original.transactionType
        )
    }
}
