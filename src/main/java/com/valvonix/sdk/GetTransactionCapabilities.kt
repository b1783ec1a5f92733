package com.valvonix.sdk

import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.TransactionCapability

internal suspend fun BaseTransactionManager.getTransactionCapabilities(
    transactionRecord: TransactionRecord,
    onResult: (List<TransactionCapability>) -> Unit
) {
    // Return the list of transaction capabilities that the `transactionRecord` has.
    val capabilities = capabilityEngine.determineTransactionCapabilities(transactionRecord)
    // Exceptions from the capability engine propagate, and then onResult is never called.
    onResult(capabilities)
}
