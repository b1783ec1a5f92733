/*
 * Starts a credit update for an updatable record. The invoke parameter `record` shadows the
 * constructor property of the same name, so `record` is the UpdatableTransactionRecord and
 * `this.record` is the TransactionRecord. A null or blank transaction ID fails at once with error
 * 1303. Any other ID goes through the merchant capability check first. Success runs
 * VoidFollowUpLambda, and both failure paths report through BaseTransactionManager.onComplete with
 * a null transaction.
 */
package com.valvonix.sdk

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord

/**
 * Validates the transaction ID of the [UpdatableTransactionRecord] and, once the merchant
 * account is allowed to process [NetworkType.CREDIT] transactions, processes the update of
 * the [TransactionRecord].
 */
internal class ProcessTransactionRecordUpdate(
    private val record: TransactionRecord,
    private val handler: TransactionHandler,
    private val transactionReference: String,
    private val onComplete: (Transaction?, GeneralError?) -> Unit
) : (UpdatableTransactionRecord) -> Unit {
    override fun invoke(record: UpdatableTransactionRecord) {
        // The ID is read from the updatable record passed in, not from the constructor's
        // TransactionRecord.
        val transactionToUpdate = record.transactionId
        val merchantAccount: MerchantAccount = record.merchantAccount
        val networkType = NetworkType.CREDIT

        // For example, an ID of "   " counts as blank and skips the capability check entirely. In
        // the else branch, the ID is known to be non-null.
        if (transactionToUpdate.isNullOrBlank()) {
            val error = GeneralError(
                "Invalid transaction ID.",
                1303
            )
            BaseTransactionManager.onComplete(null, error, transactionReference, onComplete)
        } else {
            // The trailing lambda is the success callback, and it runs only after the merchant
            // account passes the check for CREDIT.
            BaseTransactionManager.checkCanProcessTransactions(
                merchantAccount = merchantAccount,
                networkType = networkType,
                onError = { error: GeneralError ->
                    BaseTransactionManager.onComplete(null, error, transactionReference, onComplete)
                }
            ) {
                // The follow-up is built and invoked immediately. It receives both records, so the
                // argument order distinguishes the shadowed `record` from `this.record`.
                VoidFollowUpLambda(
                    record,
                    this.record,
                    this.handler,
                    merchantAccount,
                    networkType,
                    transactionToUpdate,
                    this.transactionReference,
                    this.onComplete
                ).invoke()
            }
        }
    }
}
