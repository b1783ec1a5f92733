/*
 * Request body for capturing a transaction: the breakdown's total in cents plus a fixed
 * PENDING_APPROVED state, written out by the registered type adapter.
 */
package com.valvonix.sdk.internal.network

import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.internal.serialization.TransactionCaptureRequestBodyTypeAdapter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TransactionCaptureRequestBodyTypeAdapter::class)
internal data class TransactionCaptureRequestBody(val amountBreakdown: AmountBreakdown, val metadata: Map<String, Any?>?) {
    val amount: Int = amountBreakdown.sum().asCents()
    val state: ApiTransactionState = ApiTransactionState.PENDING_APPROVED

    override fun toString(): String = Gson().toJson(this)
}
