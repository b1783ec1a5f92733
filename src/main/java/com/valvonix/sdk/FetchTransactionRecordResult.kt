/*
 * Carries the outcome of a transaction-record fetch until it is invoked. It then logs the
 * transaction ID and merchant account and passes the record and error unchanged to onResult.
 */
package com.valvonix.sdk

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord

internal class FetchTransactionRecordResult(
    private val transactionId: String,
    private val merchantAccount: MerchantAccount,
    private val transactionRecord: TransactionRecord?,
    private val error: GeneralError?,
    private val onResult: (TransactionRecord?, GeneralError?) -> Unit
) : () -> Unit {
    override fun invoke() {
        BaseTransactionManager.logger.v(
            "completed fetchTransactionRecord (id=$transactionId merchantAccount=$merchantAccount): transactionRecord=${transactionRecord} error=${error}"
        )
        // Either value may be null, and nothing here checks that exactly one of them is set.
        onResult(transactionRecord, error)
    }
}
