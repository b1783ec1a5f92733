/*
 * Holds the result of a transaction-record refresh. When invoked, it logs the record, the success
 * flag and the error, then forwards the flag and error to onResult.
 */
package com.valvonix.sdk

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.TransactionRecord

internal class RefreshTransactionRecordResult(
    private val transactionRecord: TransactionRecord,
    private val isSuccess: Boolean,
    private val error: GeneralError?,
    private val onResult: (Boolean, GeneralError?) -> Unit
) : () -> Unit {
    override fun invoke() {
        BaseTransactionManager.logger.v(
            "completed refreshTransactionRecord (transactionRecord=$transactionRecord): isSuccess=$isSuccess error=$error"
        )
        // The flag and error are passed on as given, with no check that they agree.
        onResult(isSuccess, error)
    }
}
