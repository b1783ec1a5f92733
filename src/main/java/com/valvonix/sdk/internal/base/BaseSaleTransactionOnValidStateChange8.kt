/*
 * A Boolean callback that ignores its result. It picks an error message from the triggering event,
 * passes it with the captured state to finishCompletedDipErrored, then reports MESSAGE_RESET.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.core.internal.enums.MessageEvent
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.TransactionEvent

internal class BaseSaleTransactionOnValidStateChange8(
    private val event: TransactionEvent,
    private val transaction: BaseSaleTransaction,
    private val state: InternalTransactionState
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Card removal and reader disconnect use fixed texts, reader errors use the stored error,
        // and other events reuse the record's message.
        val message = when (event) {
            TransactionEvent.USER_REMOVE_CARD -> "Card Removed"
            TransactionEvent.READER_DISCONNECT -> "Reader Removed"
            // This is null when stateChangeData holds no error, so the finish call may receive a
            // null message.
            TransactionEvent.READER_ERROR -> transaction.stateChangeData.error?.message
            else -> transaction._transactionRecord.message
        }
        BaseSaleTransaction.finishCompletedDipErrored(
            transaction,
            state,
            message
        )
        transaction.messageManager.reportEvent(arrayOf(MessageEvent.MESSAGE_RESET), null)
    }
}
