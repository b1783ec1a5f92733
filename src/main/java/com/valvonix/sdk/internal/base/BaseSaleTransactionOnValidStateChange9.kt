/*
 * A Boolean callback that ignores its result. It ends the transaction via
 * finishCompletedTapErrored with the captured state and an event-based message, then reports
 * MESSAGE_RESET.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.core.internal.enums.MessageEvent
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.TransactionEvent

internal class BaseSaleTransactionOnValidStateChange9(
    private val event: TransactionEvent,
    private val transaction: BaseSaleTransaction,
    private val state: InternalTransactionState
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Only a reader disconnect gets its own text. Every other event keeps the record's
        // existing message.
        val message = when (event) {
            TransactionEvent.READER_DISCONNECT -> "Reader Removed"
            else -> transaction._transactionRecord.message
        }
        BaseSaleTransaction.finishCompletedTapErrored(
            transaction,
            state,
            message
        )
        transaction.messageManager.reportEvent(arrayOf(MessageEvent.MESSAGE_RESET), null)
    }
}
