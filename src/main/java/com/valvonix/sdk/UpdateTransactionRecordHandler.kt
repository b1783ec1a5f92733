/*
 * Starts a refund for a given amount against a transaction record. The transaction ID comes from
 * the TransactionRecord supplied at construction. The merchant account comes from the
 * UpdatableTransactionRecord passed to invoke. A null or blank ID fails at once with error 1303.
 * Any other ID must pass the merchant capability check for CREDIT, and then
 * RefundTransactionLambda runs with the amount, URL, metadata and handler. Every failure reports
 * through BaseTransactionManager.onComplete with a null transaction and the same
 * transactionReference.
 */
package com.valvonix.sdk

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord

import java.net.URL

/**
 * Validates the transaction ID of the [TransactionRecord] and, once the merchant account is
 * allowed to process [NetworkType.CREDIT] transactions, processes the update of the
 * [TransactionRecord] for the given [Amount].
 */
internal class UpdateTransactionRecordHandler(
    private val amount: Amount,
    private val transactionRecord: TransactionRecord,
    private val handler: TransactionHandler,
    private val transactionReference: String,
    private val url: URL?,
    private val metadata: Map<String, Any?>,
    private val onComplete: (Transaction?, GeneralError?) -> Unit
) : (UpdatableTransactionRecord) -> Unit {
    override fun invoke(record: UpdatableTransactionRecord) {
        // Unlike the merchant account below, the ID is taken from the constructor's record rather
        // than from the invoked `record`.
        val transactionToUpdate = transactionRecord.transactionId
        
        // A blank ID such as "" stops here, before any capability lookup, and the refund is never
        // attempted.
        if (transactionToUpdate.isNullOrBlank()) {
            BaseTransactionManager.onComplete(
                null,
                GeneralError(
                    "Invalid transaction ID.",
                    1303
                ),
                transactionReference,
                onComplete
            )
        } else {
            // The account is read only in this branch, so an invalid ID never touches it.
            val merchantAccount: MerchantAccount = record.merchantAccount
            val networkType: NetworkType = NetworkType.CREDIT

            // The trailing lambda runs only on success. url may still be null when it is passed
            // on, and metadata is forwarded unchanged.
            BaseTransactionManager.checkCanProcessTransactions(
                merchantAccount = merchantAccount,
                networkType = networkType,
                onError = { error: GeneralError ->
                    BaseTransactionManager.onComplete(null, error, transactionReference, onComplete)
                }
            ) {
                // Arguments are positional, so this order must match the RefundTransactionLambda
                // parameter order exactly.
                RefundTransactionLambda(
                    amount,
                    url,
                    merchantAccount,
                    metadata,
                    networkType,
                    record,
                    transactionToUpdate,
                    handler,
                    this.transactionReference,
                    this.onComplete
                ).invoke()
            }
        }
    }
}
