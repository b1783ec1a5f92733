package app.valvonix.transaction

import com.valvonix.sdk.core.TransactionRecord

/**
 * Asks the session's capability engine what can still be done with the record (void, refund with
 * or without card input, ...).
 */
suspend fun ValvoNixTransactionService.getTransactionCapabilitiesJob(transactionRecord: TransactionRecord) =
    awaitCapabilityEngine().determineTransactionCapabilities(transactionRecord)
