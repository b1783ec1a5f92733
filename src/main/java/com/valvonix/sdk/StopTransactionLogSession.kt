/*
 * Ends a transaction in the shared BaseTransactionManager state. It clears activeTransaction only
 * when that value equals the finished transaction, and then always stops the finished
 * transaction's log session.
 */
package com.valvonix.sdk

import com.valvonix.sdk.core.Transaction

internal object StopTransactionLogSession : (Transaction) -> Unit {

    override fun invoke(transaction: Transaction) {
        BaseTransactionManager.logger.d(
            "transaction complete: transaction=${transaction.uuid} activeTransaction=${BaseTransactionManager.activeTransaction?.uuid} equal=${transaction == BaseTransactionManager.activeTransaction}"
        )

        // Matching uses equals. A transaction that is not the active one leaves the slot as it is.
        when (transaction) {
            BaseTransactionManager.activeTransaction -> {
                // This transaction has completed.
                BaseTransactionManager.activeTransaction = null
            }
        }

        BaseTransactionManager.transactionLogSessionManager.stopLogSession(
            transaction = transaction
        )
    }
}
