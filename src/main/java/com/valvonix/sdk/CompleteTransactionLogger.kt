/*
 * Marks a finished transaction as complete in the shared BaseTransactionManager state. It logs the
 * transaction against the current active one, clears activeTransaction only when the two are
 * equal, and then stops the transaction's log session.
 */
package com.valvonix.sdk

import com.valvonix.sdk.core.Transaction

/**
 * Updates the transaction manager to indicate the [Transaction] has completed.
 */
internal object CompleteTransactionLogger : (Transaction) -> Unit {

    override fun invoke(transaction: Transaction) {
        val logger = BaseTransactionManager.logger
        logger.d(
            "transaction complete: transaction=${transaction.uuid} activeTransaction=${BaseTransactionManager.activeTransaction?.uuid} equal=${transaction == BaseTransactionManager.activeTransaction}"
        )

        // The when subject is compared with equals, so a finished transaction that is not the
        // active one leaves activeTransaction untouched.
        when (transaction) {
            BaseTransactionManager.activeTransaction -> {
                // This transaction has completed.
                BaseTransactionManager.activeTransaction = null
            }
        }

        // This runs whether or not the active slot was cleared.
        BaseTransactionManager.transactionLogSessionManager.stopLogSession(
            transaction
        )
    }
}
