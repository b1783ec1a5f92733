package com.valvonix.sdk.internal.network

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.Filter
import java.io.File

/**
 * Handles creating, updating, fetching, and retrieving pending transactions.
 *
 */
internal object TransactionNetworkRequest: com.valvonix.sdk.core.internal.interfaces.TransactionNetworkRequest {

    /**
     * Creates a transaction and, once a transaction ID is returned, fetches its record.
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @param transactionRequestBody JSON represent the body of the request.
     * @param onComplete Callback executed once the request has been completed.
     */
    override fun createTransaction(merchantAccount: MerchantAccount, transactionRequestBody: String, onComplete: (TransactionRecord?, GeneralError?) -> Unit) {
        // The create response is used only for its transaction ID. When an ID is present, the
        // caller gets the record from a second fetch, and any error from the create step is
        // dropped.
        com.valvonix.sdk.core.internal.network.TransactionNetworkRequest.createTransaction(merchantAccount, transactionRequestBody) { transactionRecord, generalError ->
            val transactionId: String? = transactionRecord?.transactionId
            // A null, empty or whitespace-only ID skips the fetch and passes the create result and
            // error through unchanged.
            if (!transactionId.isNullOrBlank()) {
                // onComplete is handed over as it is, so the caller is called back once on either
                // path.
                this@TransactionNetworkRequest.fetchTransactionRecord(merchantAccount, transactionId, onComplete)
            } else {
                onComplete(transactionRecord, generalError)
            }
        }
    }

    /**
     * Fetches the pending transactions.
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @return List<TransactionRecord>
     */
    override suspend fun fetchPendingTransactions(merchantAccount: MerchantAccount): List<TransactionRecord> = com.valvonix.sdk.core.internal.network.TransactionNetworkRequest.fetchPendingTransactions(merchantAccount)

    /**
     * Updating transactions is not supported; always throws.
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @param chargeId ChargeId to update the transaction with.
     * @param transactionRequestBody JSON represent the body of the request.
     * @return TransactionRecord
     */
    @Throws(IllegalAccessException::class)
    override suspend fun updateTransaction(merchantAccount: MerchantAccount, chargeId: String, transactionRequestBody: String): TransactionRecord {
        // Unlike the callback overload, which reports error 1319, this suspend version throws
        // IllegalAccessException to the caller.
        Logger.e("Exception will be thrown: updating transactions is not supported on BYOD devices. Exception type: IllegalAccessException.")
        throw IllegalAccessException("Updating transaction is not supported.")
    }

    /**
     * Updating transactions is not supported; reports an error through [onComplete].
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @param chargeId ChargeId to update the transaction with.
     * @param transactionRequestBody JSON represent the body of the request.
     * @param onComplete Callback executed once the request has been completed.
     */
    override fun updateTransaction(merchantAccount: MerchantAccount, chargeId: String, transactionRequestBody: String, onComplete: (TransactionRecord?, GeneralError?) -> Unit) {
        // No request is sent. The callback runs at once on the caller's thread.
        onComplete(null, GeneralError("Updating transaction is not supported.", 1319))
    }

    /**
     * Upload Signature for a specific transaction.
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @param chargeId ChargeId of the transaction.
     * @param file [File] image to upload.
     * @param onComplete Callback executed once the request has been completed.
     */
    override fun uploadSignature(merchantAccount: MerchantAccount, chargeId: String, file: File, onComplete: (String?, GeneralError?) -> Unit) {
        com.valvonix.sdk.core.internal.network.TransactionNetworkRequest.uploadSignature(merchantAccount, chargeId, file, onComplete)
    }

    /**
     * On success, it returns a [TransactionRecord] object matching with the passed-in charge ID.
     *
     * @param merchantAccount [MerchantAccount] for authentication.
     * @param chargeId ChargeId of the transaction to fetch.
     * @param onComplete Callback executed once the request has been completed.
     */
    override fun fetchTransactionRecord(merchantAccount: MerchantAccount, chargeId: String, onComplete: (TransactionRecord?, GeneralError?) -> Unit) {
        com.valvonix.sdk.core.internal.network.TransactionNetworkRequest.fetchTransactionRecord(merchantAccount, chargeId, onComplete)
    }

    /**
     * Fetches a list of [TransactionRecord] objects based on
     * filters provided.
     *
     * @param account The [MerchantAccount] for authentication.
     * @param filters A list of [Filter] that can be used to filter the result set.
     * @return A list of [TransactionRecord] objects, fetched asynchronously.
     */
    override suspend fun fetchTransactions(account: MerchantAccount, filters: List<Filter>): List<TransactionRecord> = com.valvonix.sdk.core.internal.network.TransactionNetworkRequest.fetchTransactions(account, filters)
}
