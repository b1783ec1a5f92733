/*
 * Handles completion of a transaction refresh: it copies a fetched record into the tracked one on
 * success, logs the outcome, then reports a success flag and any error.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord

internal class RefreshTransactionCallback(
    private val transactionRecord: TransactionRecord,
    private val callback: (Boolean, GeneralError?) -> Unit,
    private val updatableRecord: UpdatableTransactionRecord
) : (TransactionRecord?, GeneralError?) -> Unit {
    override fun invoke(record: TransactionRecord?, error: GeneralError?) {
        // Success needs a record with a non-null transactionId; the error is forwarded either way.
        val isSuccess = record != null && record.transactionId != null

        if (isSuccess && record != null) {
            updatableRecord.update(record)
        }

        BaseTransactionManager.logger.v(
            "called refreshTransactionRecord (transactionRecord=" +
                    "$transactionRecord): isSuccess=$isSuccess error=${error?.message}"
        )
        // Runs after update, so the caller sees the refreshed values.
        callback(isSuccess, error)
    }
}
