package app.valvonix.transaction

import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.TransactionEngine
import com.valvonix.sdk.core.TransactionRecord

/**
 * Suspends until the engine is available, then returns the engine's adjusted record unchanged.
 */
suspend fun ValvoNixTransactionService.adjustTransactionRecordJob(
    adjustment: Adjustment,
    transactionRecord: TransactionRecord
): TransactionRecord {
    val transactionEngine: TransactionEngine = awaitTransactionEngine()
    return transactionEngine.adjustTransactionRecord(adjustment, transactionRecord)
}
