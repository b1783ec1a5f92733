/*
 * Completion hook that BaseTransactionManager gives to the transactions it builds: it logs, clears
 * activeTransaction when the finished transaction is the active one, and always stops that
 * transaction's log session.
 */
package com.valvonix.sdk

import com.valvonix.sdk.core.Transaction

internal object TransactionCompleteHandler : (Transaction) -> Unit by {
    with(BaseTransactionManager) {
        logger.d("transaction complete: transaction=${it.getUuid()} activeTransaction=${activeTransaction?.getUuid()} equal=${it == activeTransaction}")
        if (it == activeTransaction) activeTransaction = null
        transactionLogSessionManager.stopLogSession(it)
    }
}
