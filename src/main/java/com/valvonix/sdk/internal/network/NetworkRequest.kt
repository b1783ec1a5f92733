/*
 * Implements NetworkManager as a singleton with two styles of call. Callback-based tokenization,
 * refund, void and capture requests run asynchronously and answer through `onComplete`. Suspend
 * methods for settlement groups, devices, validation and downloads mostly forward to the common
 * network request, and a few refuse outright. Tokenization builds a Retrofit API on one shared
 * OkHttp client, which sets the User-Agent, logs traffic, pins certificates and uses 30-second
 * timeouts. After a 201 it polls through RepeatingNetworkQueryHandler. Refund, void and capture
 * turn their inputs into request-body strings and hand them to the transaction request layer; void
 * and capture re-fetch the record when the returned state is not the one they expect.
 */
package com.valvonix.sdk.internal.network

import android.content.Context
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.enums.DeviceModel
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupResponse
import com.valvonix.sdk.core.TerminalCapabilities
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.internal.Constants
import com.valvonix.sdk.core.internal.network.RepeatingNetworkQueryHandler
import com.valvonix.sdk.core.internal.network.RetrofitLoggingInterceptor
import com.valvonix.sdk.core.internal.network.NetworkRequest as CommonNetworkRequest
import com.valvonix.sdk.core.internal.network.TransactionNetworkRequest as TCommonNetworkRequest
import com.valvonix.sdk.core.toApiV2Error
import com.valvonix.sdk.internal.interfaces.NetworkManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * As an object, its client, pinner and converter factory exist once per process and are shared by
 * every call, so any change to them affects all requests.
 */
object NetworkRequest : NetworkManager  {
    private val gson = Gson()

    var logger: Logger = Logger

    /**
     * Typed as the core interface so that refundTransaction relies only on createTransaction; void
     * and capture call the aliased common object directly instead.
     */
    private val transactionNetworkRequest: com.valvonix.sdk.core.internal.interfaces.TransactionNetworkRequest =
        TransactionNetworkRequest

    /**
     * Each listed host accepts a certificate chain only if it contains a key matching one of its
     * three pins, and the TLS handshake fails otherwise. Hosts that are not listed are not pinned.
     */
    private val certificatePinner =
        CertificatePinner.Builder()
            .add(
                "api.primary.example",
                "sha256/wWa8KLyaIR5lcZ3/zHWHE+4T+8LQvuxKV5XKjLuNOU0=",
                "sha256/BVdM8zC6U3mqwbM64dO2nvL0xznchuMS/kxlYGVqHsI=",
                "sha256/tVYlbzfRzAlVs69zWPlKeKU5F5hSLxrP/OLob0nAmmA="
            )
            .add(
                "api.secondary.example",
                "sha256/M2zRjrs94wpqQXHTWRMEw6agDdv0hydQT7vExSnOMkE=",
                "sha256/O40jm2AN5dXC9O4INQ/QNTa1bw+ki438m3CBB3xC4Sc=",
                "sha256/kEVI8oXc+mTdg6mzsEa9fgHOcwcsgNL55lPVKeSzVxI="
            )
            .build()

    private val client =
        OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so this one sets the
            // header before the logging interceptor below sees the request.
            interceptors().add(Interceptor { chain ->
                val original: Request = chain.request()
                val requestBuilder: Request.Builder = original.newBuilder()
                // header() replaces any User-Agent already on the request rather than adding a
                // second one.
                requestBuilder.header("User-Agent", Constants.INSTANCE.userAgent)
                chain.proceed(requestBuilder.build())
            })
            interceptors().add(RetrofitLoggingInterceptor(isLoggingRequest = true, isLoggingResponse = true))
            certificatePinner(certificatePinner)
            // Silent connection retries come on top of the per-phase 30-second limits, so one call
            // can take well over 30 seconds before failing.
            retryOnConnectionFailure(true)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()

    private val factory =
        GsonConverterFactory.create(gson)

    /**
     * A new Retrofit instance is built on every call, but all of them share the client and the
     * converter factory. Retrofit throws synchronously if the base URL cannot be parsed or does
     * not end with "/", so that error escapes tokenizeCard before any request is sent.
     */
    private fun getValvoNixApiV2(apiUrl: String): ValvoNixApiV2 {
        val builder = Retrofit.Builder()
        Logger.d("apiUrl=${apiUrl} client=${client} factory=${factory} builder=${builder}")
        builder.baseUrl(apiUrl)
            .client(client)     // OkHttpClient
            .addConverterFactory(factory)     // GSON Converter
        return builder.build().create(ValvoNixApiV2::class.java)
    }

    /**
     * Tokenizes a BYOD external token. If the first call answers with 201 and a
     * transaction ID, that ID is polled through [TokenizationNetworkQuery] until the
     * external token is ready.
     *
     * Other responses are passed to the `onComplete` closure as a `GeneralError`:
     *  1. 404: "Transaction not found." (1300).
     *  2. 400: the API error message, else the response message, else "Invalid request format."
     *  3. 401: "Merchant account not authorized." (1208).
     *  4. Any other code, or a 201 without body or transaction ID: the response message,
     *     or "Service or network unavailable." if it is blank.
     * */
    @JvmStatic
    fun tokenizeCard(
        merchantAccount: MerchantAccount,
        externalToken: ExternalToken,
        onComplete: (externalToken: ExternalToken?, error: GeneralError?) -> Unit
    ) {
        val apiKey = merchantAccount.apiKey
        val merchantAccountId = merchantAccount.merchantAccountId
        val baseV2Url = merchantAccount.baseV2Url
        // The same API instance is handed to the polling query below, so the polls go to the same
        // base URL as this first request.
        val valvoNixApiV2 = getValvoNixApiV2(baseV2Url)
        val call = valvoNixApiV2.tokenizeCard(
            apiKey,
            merchantAccountId,
            externalToken.RequestBody()
        )
        // enqueue returns at once; the Callback runs later, on the main thread by default on
        // Android.
        call.enqueue(object : Callback<ExternalToken> {
            override fun onResponse(
                call: Call<ExternalToken>,
                response: Response<ExternalToken>
            ) {
                Logger.d("response=$response")
                val rawResponse = response.raw()
                val code = rawResponse.code
                when (code) {
                    201 -> {
                        // Parse external token and transaction ID
                        val body = response.body()
                        val transactionId = body?.id
                        // A 201 with no body or no id drops to the else branch. For example, a 201
                        // with the message "Created" yields GeneralError("Created", 201).
                        if (body != null && transactionId != null) {
                            // Perform query in background and report result via callback
                            val tokenizationNetworkQuery = TokenizationNetworkQuery(
                                valvoNixApiV2,
                                apiKey,
                                merchantAccountId,
                                transactionId
                            )
                            // The query's defaultError is used when the handler reports neither a
                            // token nor an error.
                            RepeatingNetworkQueryHandler(tokenizationNetworkQuery)
                                .start(onComplete = { externalToken, error ->
                                    if (externalToken != null) {
                                        onComplete(externalToken, null)
                                    } else {
                                        onComplete(null, error ?: tokenizationNetworkQuery.defaultError)
                                    }
                                })
                        } else {
                            val message = if (rawResponse.message.isNullOrBlank()) {
                                "Service or network unavailable."
                            } else {
                                rawResponse.message
                            }
                            onComplete(null, GeneralError(message, code))
                        }
                    }
                    404 -> {
                        // Unlike the 400 branch, the error code here is the fixed SDK code 1300,
                        // not the HTTP status.
                        onComplete(null, GeneralError("Transaction not found.", 1300))
                    }
                    400 -> {
                        // Attempt to parse error if exists or use response message or fallback default
                        val message = response.errorBody()?.toApiV2Error()?.message
                            ?: response.message().takeIf { it.isNotBlank() }
                            ?: "Invalid request format."
                        // The HTTP status 400 itself is used as the error code.
                        onComplete(null, GeneralError(message, code))
                    }
                    401 -> {
                        onComplete(null, GeneralError("Merchant account not authorized.", 1208))
                    }
                    else -> {
                        // Pass along message if exists or use default.
                        val message = if (rawResponse.message.isNullOrBlank()) {
                            "Service or network unavailable."
                        } else {
                            rawResponse.message
                        }
                        onComplete(null, GeneralError(message, code))
                    }
                }
            }

            /**
             * Reports "Cannot generate a token." to the `onComplete` closure as a `GeneralError`.
             */
            override fun onFailure(
                call: Call<ExternalToken>,
                throwable: Throwable
            ) {
                // The throwable is discarded, so timeouts, pin mismatches and Gson parse failures
                // of the body all surface as the same code, 1320.
                onComplete(null, GeneralError("Cannot generate a token.", 1320))
            }
        })
    }

    /**
     * Refunds are sent as a new transaction that references the original one. The baseV2Url
     * argument becomes the body's callbackUrl.
     */
    override fun refundTransaction(
        associatedTransactionId: String,
        refundAmount: Amount,
        merchantAccount: MerchantAccount,
        baseV2Url: URL?,
        metadata: Map<String, Any?>?,
        uuid: String,
        cardId: String,
        onComplete: (TransactionRecord?, String?) -> Unit
    ) {
        val requestBody = TransactionRefundRequestBody(
            associatedTransactionId = associatedTransactionId,
            refundAmount = refundAmount,
            callbackUrl = baseV2Url,
            metadata = metadata,
            uuid = uuid,
            cardId = cardId
        ).toString()
        // Only the error's message is passed on, so its numeric code is lost to the caller.
        transactionNetworkRequest.createTransaction(merchantAccount, requestBody) { transactionRecord, error ->
            onComplete(transactionRecord, error?.message)
        }
    }

    /**
     * Voids a transaction by sending a PENDING_VOID update. A voided record is
     * passed on directly; otherwise the transaction record is fetched again by
     * its transaction ID, or null is returned via the `onComplete` closure if
     * no transaction ID is available.
     */
    override fun voidTransaction(
        transactionId: String,
        merchantAccount: MerchantAccount,
        onComplete: (transactionRecord: TransactionRecord?, errorMessage: String?) -> Unit
    ) {
        // The body carries only the state field; the transaction is identified by the
        // transactionId passed separately.
        val requestBody = EditTransaction(state = ApiTransactionState.PENDING_VOID).toString()
        TCommonNetworkRequest.updateTransaction(
            merchantAccount,
            transactionId,
            requestBody
        ) { transactionRecord, error ->
            if (transactionRecord != null) {
                if (transactionRecord.apiTransactionState == ApiTransactionState.VOIDED) {
                    onComplete(transactionRecord, null)
                } else {
                    val id = transactionRecord.transactionId
                    if (id != null) {
                        // The re-fetch reports whatever state the server now holds, which need not
                        // be VOIDED.
                        TCommonNetworkRequest.fetchTransactionRecord(
                        merchantAccount, id,
                            TransactionRecordMessageCallback(onComplete) as (TransactionRecord?, GeneralError?) -> Unit)
                    } else {
                        onComplete(null, null)
                    }
                }
            } else {
                // If the update returns neither a record nor an error, the caller receives (null,
                // null).
                onComplete(null, error?.message)
            }
        }
    }

    /**
     * Has the same shape as voidTransaction, but APPROVED counts as the final state and the
     * re-fetch uses TransactionRecordCallback.
     */
    override fun captureTransaction(
        amountBreakdown: AmountBreakdown,
        merchantAccount: MerchantAccount,
        metadata: Map<String, Any?>?,
        transactionId: String,
        onComplete: (TransactionRecord?, String?) -> Unit
    ) {
        // The breakdown and metadata make up the request body, and transactionId selects the
        // transaction to update.
        val requestBody = TransactionCaptureRequestBody(amountBreakdown, metadata).toString()
        TCommonNetworkRequest.updateTransaction(merchantAccount, transactionId, requestBody) { transactionRecord, error ->
            if (transactionRecord != null) {
                if (transactionRecord.apiTransactionState == ApiTransactionState.APPROVED) {
                    onComplete(transactionRecord, null)
                } else {
                    val id = transactionRecord.transactionId
                    if (id != null) {
                        TCommonNetworkRequest.fetchTransactionRecord(
                            merchantAccount, id,
                            TransactionRecordCallback(onComplete) as (TransactionRecord?, GeneralError?) -> Unit)
                    } else {
                        // A non-approved record with no transaction ID ends with neither a record
                        // nor an error message.
                        onComplete(null, null)
                    }
                }
            } else {
                onComplete(null, error?.message)
            }
        }

    }

    /**
     * Gson leaves out null fields by default, so a null state serializes to "{}", while
     * PENDING_VOID produces a one-field object.
     */
    data class EditTransaction(
        @SerializedName("state") val state: ApiTransactionState?
    ) {
        override fun toString() = Gson().toJson(this)
    }

    /***** COMMON REQUESTS *****/

    override fun checkUrlAccessibility(urls: Set<String>) = CommonNetworkRequest.checkUrlAccessibility(urls)

    /**
     * Every call throws GeneralError with code 1212, whatever the arguments, and never contacts
     * the network.
     */
    @Throws(GeneralError::class)
    override suspend fun associateMerchantAccount(account: MerchantAccount, model: DeviceModel, deviceId: String?): MerchantAccount {
        throw GeneralError("Associating merchant account is not supported.", 1212)
    }

    /**
     * Forwards the account and the requested states unchanged to the common implementation.
     */
    override suspend fun fetchSettlementGroups(
        account: MerchantAccount,
        groupStates: List<SettlementGroupState>
    ) = CommonNetworkRequest.fetchSettlementGroups(account, groupStates)

    override suspend fun fetchOpenSettlementGroups(account: MerchantAccount) =
        CommonNetworkRequest.fetchOpenSettlementGroups(account)

    override suspend fun fetchSettlementGroup(
        account: MerchantAccount,
        groupId: String
    ) = CommonNetworkRequest.fetchSettlementGroup(account, groupId)

    override suspend fun fetchSettlementGroupResponse(
        account: MerchantAccount,
        groupId: String
    ): SettlementGroupResponse {
        return SettlementGroupResponse.emptyGroup()
    }

    override suspend fun updateSettlementGroup(
        account: MerchantAccount,
        group: SettlementGroup,
        state: SettlementGroupState
    ) = CommonNetworkRequest.updateSettlementGroup(account, group, state)

    override suspend fun validateMerchantAccount(
        apiKey: String,
        merchantAccountId: String,
        context: Context?,
        logLevel: String
    ) = CommonNetworkRequest.validateMerchantAccount(apiKey, merchantAccountId, context, logLevel)

    /**
     * Logs an error and then throws on every call, so callers must not reach this on BYOD devices.
     */
    @Throws(IllegalAccessException::class)
    override suspend fun fetchTerminalCapabilities(
        context: Context,
        deviceInfo: DeviceInfo?,
        account: MerchantAccount
    ): TerminalCapabilities {
        Logger.e("Exception will be thrown: fetching terminal capabilities is not supported on BYOD devices. Exception type: IllegalAccessException.")
        throw IllegalAccessException("Fetching terminal capabilities is not supported on BYOD devices.")
    }

    @Throws(GeneralError::class)
    override suspend fun create(
        device: CardReaderInfo,
        merchantAccount: MerchantAccount
    ) = CommonNetworkRequest.create(device, merchantAccount)

    @Throws(GeneralError::class)
    override suspend fun get(
        device: CardReaderInfo,
        account: MerchantAccount
    ) = CommonNetworkRequest.get(device, account)

    /**
     * Forwards to the common implementation, which writes the download into the given file.
     */
    override suspend fun downloadFile(url: URL, file: File) {
        CommonNetworkRequest.downloadFile(url, file)
    }
}
