/*
 * Request body for refunding an earlier transaction, with its JSON fields derived from the
 * constructor values and written out by the registered type adapter.
 */
package com.valvonix.sdk.internal.network

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.internal.serialization.TransactionRefundRequestBodyTypeAdapter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import java.net.URL

@JsonAdapter(TransactionRefundRequestBodyTypeAdapter::class)
internal data class TransactionRefundRequestBody(
    val associatedTransactionId: String,
    val refundAmount: Amount,
    val callbackUrl: URL?,
    val metadata: Map<String, Any?>?,
    val uuid: String,
    val cardId: String
) {
    /**
     * Negated, so a refund of 500 cents is sent as -500.
     */
    val amount: Int? = -refundAmount.asCents()
    val state: ApiTransactionState = ApiTransactionState.PENDING_APPROVED
    /**
     * Nests uuid under the key clientUUID and, below, cardId under the key id.
     */
    val sdkData: Map<String, String> = mapOf(Pair("clientUUID", uuid))
    val card: Map<String, String> = mapOf(Pair("id", cardId))

    override fun toString(): String = Gson().toJson(this)
}
