/*
 * A Boolean callback that ignores its result. It finishes the transaction through
 * finishCompletedKeyedErrored with the captured state and an event-chosen message, then reports
 * MESSAGE_RESET.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.core.internal.enums.MessageEvent
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.TransactionEvent

internal class BaseSaleTransactionOnValidStateChange5(
    private val event: TransactionEvent,
    private val transaction: BaseSaleTransaction,
    private val state: InternalTransactionState
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A defer request gets a fixed failure text, and every other event reuses the message
        // already on the transaction record.
        val message = when (event) {
            TransactionEvent.USER_REQUEST_DEFER -> "Unable to defer transaction."
            else -> transaction._transactionRecord.message
        }
        BaseSaleTransaction.finishCompletedKeyedErrored(
            transaction,
            state,
            message
        )
        transaction.messageManager.reportEvent(arrayOf(MessageEvent.MESSAGE_RESET), null)
    }
}
