/*
 * Runs when a transaction finishes: logs its UUID next to the active one, clears the manager's
 * active slot only if it holds this same transaction, then stops that transaction's log session.
 */
package com.valvonix.sdk

import com.valvonix.sdk.core.Transaction

internal object TransactionCompletionHandler: (Transaction) -> Unit {

    override fun invoke(transaction: Transaction) {
        val logger = BaseTransactionManager.logger
        val transactionUuid = transaction.uuid
        val activeTransactionUuid = BaseTransactionManager.activeTransaction?.uuid
        logger.d("transaction complete: transaction=$transactionUuid activeTransaction=$activeTransactionUuid equal=${transaction ==BaseTransactionManager.activeTransaction}")

        // If another transaction is active, it stays set.
        if (transaction == BaseTransactionManager.activeTransaction) BaseTransactionManager.activeTransaction = null
        BaseTransactionManager.transactionLogSessionManager.stopLogSession(transaction)
    }
}
