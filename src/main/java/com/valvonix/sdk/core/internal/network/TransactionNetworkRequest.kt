/*
 * Sends transaction requests to the V2 API and turns the HTTP responses into transaction records
 * or GeneralError values. Callback-style methods enqueue Retrofit calls and report through
 * onComplete. Suspend methods run on the IO dispatcher and throw NetworkException or
 * TransactionUpdateException instead. Both update paths share parseTransactionRecord for
 * single-record responses, while createTransaction repeats the same status mapping but expects 201
 * rather than 200. Listing walks pages recursively and collects them into one mutable list until a
 * page comes back shorter than perPage.
 */
package com.valvonix.sdk.core.internal.network

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.asGeneralError
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.ApiTransactionStateFilter
import com.valvonix.sdk.core.enums.Filter
import com.valvonix.sdk.core.enums.PageFilter
import com.valvonix.sdk.core.enums.PerPageFilter
import com.valvonix.sdk.core.enums.SettlementGroupIdFilter
import com.valvonix.sdk.core.exceptions.NetworkException
import com.valvonix.sdk.core.exceptions.TransactionUpdateException
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord
import com.valvonix.sdk.core.internal.interfaces.TransactionNetworkRequest as InternalTransactionNetworkRequest
import com.valvonix.sdk.core.internal.network.models.TransactionRecordsData
import com.valvonix.sdk.core.toApiV2Error
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

internal object TransactionNetworkRequest : BaseNetworkRequest(), InternalTransactionNetworkRequest {

    /**
     * Wraps each item of the body list in a BaseTransactionRecord bound to the account. A null
     * body or null list gives an empty list, which the paging loop treats as the last page for any
     * positive perPage.
     */
    private fun buildTransactionRecordsFromResponse(
        merchantAccount: MerchantAccount,
        response: Response<TransactionRecordsData>
    ): List<TransactionRecord> =
        response.body()?.list?.map { BaseTransactionRecord(it, merchantAccount = merchantAccount, logger = logger) } ?: emptyList()

    /**
     * Maps one response to a (record, error) pair and calls onComplete once, synchronously, before
     * returning. The suspend updateTransaction depends on that single synchronous call to resume
     * its continuation.
     */
    private fun parseTransactionRecord(
        merchantAccount: MerchantAccount,
        response: Response<TransactionRecord>,
        onComplete: (result: TransactionRecord?, error: GeneralError?) -> Unit
    ) {
        val rawResponse = response.raw()
        val resultCode = rawResponse.code

        // At most one side of the pair is set. A 200 with an empty body yields null for both, and
        // callers must handle that case.
        val (transactionRecord: TransactionRecord?, error: GeneralError?) = when (resultCode) {
            200 -> {
                response.body()?.let { BaseTransactionRecord(it, merchantAccount = merchantAccount, logger = logger) } to null
            }

            404 -> {
                val message = "Transaction not found."
                // For 404 and 401 the HTTP status is replaced by the fixed codes used here. For
                // 400 and the else branch the HTTP status itself becomes the error code.
                val code = 1300

                null to GeneralError(message, code)
            }

            400 -> {
                val fetchTransactionError = response.errorBody()?.toApiV2Error()
                // Prefers the message parsed from the server's error body, then the status line's
                // reason text, then fixed text.
                val message = fetchTransactionError?.message ?: rawResponse.message ?: "Invalid request format."
                val code = rawResponse.code

                null to GeneralError(message, code)
            }

            401 -> {
                val message = "Merchant account not authorized."
                val code = 1208

                null to GeneralError(message, code)
            }

            else -> {
                // A blank reason phrase falls back to fixed text. For example, a 503 with an empty
                // reason becomes "Service or network unavailable." with code 503.
                val message = if (rawResponse.message.isNullOrBlank()) "Service or network unavailable." else rawResponse.message
                val code = rawResponse.code

                null to GeneralError(message, code)
            }
        }

        logger.v(
            "completed parseTransactionRecord " +
                    "(merchantAccount=$merchantAccount response=$response): transactionRecord=$transactionRecord error=$error"
        )

        onComplete(transactionRecord, error)
    }

    /**
     * Posts the JSON string as-is and reports asynchronously. On success the body is passed
     * through unwrapped, unlike the update and fetch paths, which wrap it in
     * BaseTransactionRecord.
     */
    override fun createTransaction(
        merchantAccount: MerchantAccount,
        transactionRequestBody: String,
        onComplete: (result: TransactionRecord?, error: GeneralError?) -> Unit
    ) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId

        // No validation happens here. Whatever the caller passes is sent as the JSON request body.
        val requestBody = transactionRequestBody.toRequestBody("application/json".toMediaTypeOrNull())

        getValvoNixApiV2(merchantAccount.baseV2Url).createTransaction(apiKey, merchantAccountId, requestBody)
            .enqueue(object : Callback<TransactionRecord> {
                override fun onResponse(call: Call<TransactionRecord>, response: Response<TransactionRecord>) {
                    logger.d("response=$response")

                    val rawResponse = response.raw()

                    when (rawResponse.code) {
                        // Only 201 counts as success. Any other status, including 200, falls to
                        // the else branch and is reported as an error carrying that status.
                        201 -> {
                            onComplete(response.body(), null)
                        }

                        404 -> {
                            val message = "Transaction not found."
                            val code = 1300

                            onComplete(null, GeneralError(message, code))
                        }

                        400 -> {
                            val createTransactionError = response.errorBody()?.toApiV2Error()
                            val message = createTransactionError?.message ?: rawResponse.message ?: "Invalid request format."
                            val code = rawResponse.code

                            onComplete(null, GeneralError(message, code))
                        }

                        401 -> {
                            val message = "Merchant account not authorized."
                            val code = 1208

                            onComplete(null, GeneralError(message, code))
                        }

                        else -> {
                            val message = if (rawResponse.message.isNullOrBlank()) "Service or network unavailable." else rawResponse.message
                            val code = rawResponse.code

                            onComplete(null, GeneralError(message, code))
                        }
                    }
                }

                // Transport-level failures such as an unreachable host land here instead of
                // onResponse and are converted with asGeneralError.
                override fun onFailure(call: Call<TransactionRecord>, throwable: Throwable) {
                    val message = throwable.message
                    logger.e(message)

                    onComplete(null, throwable.asGeneralError())
                }
            })
    }

    /**
     * Folds the filters into query values, with defaults of page 1 and 500 per page. When a filter
     * type appears twice, the later one wins, and a type not matched below leaves the defaults
     * unchanged.
     */
    override suspend fun fetchTransactions(merchantAccount: MerchantAccount, filters: List<Filter>): List<TransactionRecord> = withContext(Dispatchers.IO) {
        var settlementGroupIds: List<String>? = null
        var states: List<ApiTransactionState>? = null
        var page = 1
        var perPage = 500

        filters.forEach { filter ->
            when (filter) {
                is SettlementGroupIdFilter -> settlementGroupIds = filter.ids
                is ApiTransactionStateFilter -> states = filter.states
                is PageFilter -> page = filter.page
                is PerPageFilter -> perPage = filter.perPage
            }
        }

        // Only IOException is translated into NetworkException. Any other exception from the
        // paging calls propagates unchanged.
        try {
            fetchTransactions(
                merchantAccount,
                page = page,
                perPage = perPage,
                settlementGroupIds = settlementGroupIds,
                states = states
            )
        } catch (cause: IOException) {
            logger.e("Exception will be thrown: An IOException was caught while fetching transactions. For more details on this error, please refer to this message: ${cause.message}.Exception type: NetworkException.")

            // Keeps the IOException message when there is one and otherwise uses the fixed
            // explanation.
            throw NetworkException(
                cause.message ?: "Transactions could not be fetched due to a network failure. Please ensure that you are connected to the internet and try again later."
            )
        }
    }

    /**
     * Seeds the recursion with a fresh list, so each public fetch starts empty and never sees
     * records from an earlier call.
     */
    private suspend fun fetchTransactions(
        merchantAccount: MerchantAccount,
        page: Int,
        perPage: Int,
        settlementGroupIds: List<String>?,
        states: List<ApiTransactionState>?
    ): List<TransactionRecord> = fetchTransactions(
        merchantAccount = merchantAccount,
        page = page,
        perPage = perPage,
        settlementGroupIds = settlementGroupIds,
        states = states,
        records = mutableListOf()
    )

    /**
     * Requests one page, appends it to records and recurses with page + 1 while pages come back
     * full. For example, with perPage 500 and pages of 500, 500 and 120 records, it makes three
     * requests and returns the same list holding 1120 records. An HTTP error status gives a null
     * body, so paging stops and returns only what was collected so far rather than failing.
     */
    internal suspend fun fetchTransactions(
        merchantAccount: MerchantAccount,
        page: Int,
        perPage: Int,
        settlementGroupIds: List<String>?,
        states: List<ApiTransactionState>?,
        records: MutableList<TransactionRecord>
    ): List<TransactionRecord> {
        val response = getValvoNixApiV2(merchantAccount.baseV2Url).fetchTransactions(
            apiKey = merchantAccount.apiKey,
            merchantAccountId = merchantAccount.merchantAccountId,
            page = page,
            perPage = perPage,
            settlementGroupIds = settlementGroupIds,
            states = states
        )

        val receivedRecords = buildTransactionRecordsFromResponse(merchantAccount, response)

        // The list is filled in place, so a caller that passes its own list sees it grow and gets
        // that same object back.
        records.addAll(receivedRecords)

        // a full page means more records may follow on the next page
        val shouldContinue = receivedRecords.size >= perPage

        // Each further page adds one level of recursion, so the depth equals the number of pages
        // fetched.
        return if (shouldContinue) {
            fetchTransactions(
                merchantAccount = merchantAccount,
                page = page + 1,
                perPage = perPage,
                settlementGroupIds = settlementGroupIds,
                states = states,
                records = records
            )
        } else {
            records
        }
    }

    /**
     * Runs the call with blocking execute on the IO dispatcher and reuses the callback-style
     * parser through suspendCoroutine. Because the parser calls back synchronously exactly once,
     * the continuation resumes right away. Exceptions thrown by execute propagate unchanged.
     */
    override suspend fun updateTransaction(
        merchantAccount: MerchantAccount,
        chargeId: String,
        transactionRequestBody: String
    ): TransactionRecord = withContext(Dispatchers.IO) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId

        val requestBody = transactionRequestBody.toRequestBody("application/json".toMediaTypeOrNull())

        val response = getValvoNixApiV2(merchantAccount.baseV2Url)
            .updateTransaction(apiKey, merchantAccountId, chargeId, requestBody)
            .execute()

        suspendCoroutine { continuation ->
            parseTransactionRecord(merchantAccount, response) { result: TransactionRecord?, error: GeneralError? ->
                if (result == null) {
                    // The fallback text is used when the parser returns no error, which happens
                    // for a 200 with an empty body.
                    val message = error?.message ?: "Failed to update the transaction. Please try again later."

                    continuation.resumeWithException(TransactionUpdateException(message))
                } else {
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * Uploads the file as a PNG body and reports the uploaded path asynchronously.
     */
    override fun uploadSignature(
        merchantAccount: MerchantAccount,
        chargeId: String,
        file: File,
        onComplete: (uploadedFilePath: String?, error: GeneralError?) -> Unit
    ) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId

        val signatureRequest = getValvoNixApiV2(merchantAccount.baseV2Url)

        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())

        signatureRequest.uploadSignature(apiKey, merchantAccountId, chargeId, requestBody)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val rawResponse = response.raw()

                    // Success is decided only by the presence of a Location header, whatever the
                    // status. Without one, the status line's reason and code become the error, and
                    // the early return keeps onComplete from being called twice.
                    val filePath = rawResponse.headers["Location"]
                        ?: return onComplete(null, GeneralError(rawResponse.message, rawResponse.code))

                    onComplete(filePath, null)
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    val message = throwable.message
                    logger.e(message)

                    val error = throwable.asGeneralError()

                    logger.v(
                        "completed uploadSignature (merchantAccount=$merchantAccount " +
                                "chargeId=$chargeId error=$error"
                    )

                    onComplete(null, error)
                }
            })
    }

    /**
     * Callback form of the update. Responses go through parseTransactionRecord, so the status
     * mapping matches the suspend version, but a 200 with an empty body reaches onComplete as
     * (null, null).
     */
    override fun updateTransaction(
        merchantAccount: MerchantAccount,
        chargeId: String,
        transactionRequestBody: String,
        onComplete: (result: TransactionRecord?, error: GeneralError?) -> Unit
    ) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId

        val requestBody = transactionRequestBody.toRequestBody("application/json".toMediaTypeOrNull())

        getValvoNixApiV2(merchantAccount.baseV2Url).updateTransaction(apiKey, merchantAccountId, chargeId, requestBody)
            .enqueue(object : Callback<TransactionRecord> {
                override fun onResponse(call: Call<TransactionRecord>, response: Response<TransactionRecord>) {
                    logger.d("response=$response")

                    parseTransactionRecord(merchantAccount, response, onComplete = onComplete)
                }

                override fun onFailure(call: Call<TransactionRecord>, throwable: Throwable) {
                    val message = throwable.message
                    logger.e(message)

                    val error = throwable.asGeneralError()

                    logger.v(
                        "completed updateTransaction (merchantAccount=$merchantAccount " +
                                "chargeId=$chargeId transactionRequestBody=$transactionRequestBody error=$error"
                    )

                    onComplete(null, error)
                }
            })
    }

    /**
     * Restricts the listing to the four pending states and keeps the default page and page size. A
     * network failure surfaces as NetworkException from fetchTransactions.
     */
    override suspend fun fetchPendingTransactions(merchantAccount: MerchantAccount): List<TransactionRecord> {
        val states = listOf(
            ApiTransactionState.PENDING_PRE_APPROVED,
            ApiTransactionState.PENDING_APPROVED,
            ApiTransactionState.PENDING_VOID,
            ApiTransactionState.PENDING_DECLINED
        )

        val filters = listOf(ApiTransactionStateFilter(states))

        val pendingTransactions = fetchTransactions(merchantAccount, filters)

        logger.v("completed fetchPendingTransactions (merchantAccount=$merchantAccount): pendingTransactions=$pendingTransactions ")

        return pendingTransactions
    }

    /**
     * Builds a query for a single charge, passing the merchant account id as accountToken, and
     * hands it to a RepeatingNetworkQueryHandler, which delivers the outcome through the lambda.
     */
    override fun fetchTransactionRecord(
        merchantAccount: MerchantAccount,
        chargeId: String,
        onComplete: (transactionRecord: TransactionRecord?, error: GeneralError?) -> Unit
    ) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId
        val valvoNixApi = getValvoNixApiV2(merchantAccount.baseV2Url)

        val networkQuery = FetchTransactionRecordNetworkQuery(
            valvoNixApiV2 = valvoNixApi,
            apiKey = apiKey,
            accountToken = merchantAccountId,
            chargeId = chargeId
        )

        val queryHandler = RepeatingNetworkQueryHandler(
            query = networkQuery,
            handler = handler
        )

        queryHandler.start { record, error ->
            val resultRecord: TransactionRecord? =
                if (record != null) BaseTransactionRecord(transactionRecord = record, merchantAccount = merchantAccount, logger = logger) else null

            // A returned record takes priority, and any accompanying error is dropped. When both
            // are null, onComplete receives (null, null).
            val resultError: GeneralError? = if (record != null) null else error

            onComplete(resultRecord, resultError)
        }
    }
}
