/*
 * Sends a merchant's payment calls (capture, confirmation, sale or authorization, reversal, card
 * tokenization and signature upload) to HTTP endpoints and reports each outcome through a
 * callback. Most public methods build a relative path, take a body from PayloadGenerator and pass
 * both to the private get, post or put helpers. Those helpers prefix the path with the account's
 * baseV1Url and forward the call to the shared RequestManager with the SDK user agent. Responses
 * and ApiExceptions go through ResponseParser, which turns them into maps or errors for
 * onComplete. Tokenization goes through NetworkRequest and signature upload through
 * TransactionNetworkRequest, so neither uses these helpers.
 */
package com.valvonix.sdk.internal.network

import android.content.Context
import android.graphics.Bitmap

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.internal.PayloadGenerator
import com.valvonix.sdk.internal.ResponseParser
import com.valvonix.sdk.internal.utils.Constants

import app.network2.ApiException
import callback.HttpResult
import callback.RequestCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID

/**
 * Every HTTP helper goes through the request manager held here, while the logger is only
 * configured in init and is not kept as a property.
 */
class NetworkManager(
    val request: RequestManager = RequestManager(),
    requestLogger: RequestLogger = RequestLogger()
) {
    /**
     * Passed to Bitmap.compress together with PNG, a lossless format for which Android ignores the
     * quality hint.
     */
    private val BITMAP_COMPRESSION_QUALITY = 100

    init {
        // Log all requests and responses
        requestLogger.setShouldLogRequests(true)
        requestLogger.setShouldLogResponses(true)
    }

    private fun get(
        account: MerchantAccount,
        relativePath: String,
        queryParams: Map<String, Any?>,
        callback: RequestCallback
    ) {
        // The base URL and path are joined with no slash added or removed, so a base ending in
        // "/v1" and the path "/charges" give ".../v1/charges", and each path must start with "/".
        val url = String.format("%s%s", account.baseV1Url, relativePath)
        request.get(queryParams, callback, url, Constants.userAgent)
    }

    private fun post(
        account: MerchantAccount,
        relativePath: String,
        queryParams: Map<String, Any?>?,
        body: Map<String, Any?>,
        callback: RequestCallback
    ) {
        val url = String.format("%s%s", account.baseV1Url, relativePath)
        // Entries whose value is null are dropped from the body, so {"amount": a, "tip": null}
        // sends only amount. The query params are forwarded unchanged.
        val filteredBody = mutableMapOf<String, Any?>()
        for ((k, v) in body) {
            if (v != null) {
                filteredBody[k] = v
            }
        }
        request.post(queryParams, filteredBody, callback, url, Constants.userAgent)
    }

    private fun put(
        account: MerchantAccount,
        relativePath: String,
        headers: Map<String, Any?>,
        body: Map<String, Any?>,
        callback: RequestCallback
    ) {
        // Unlike post, this helper keeps null body values, and its third map is passed on as
        // headers.
        val url = String.format("%s%s", account.baseV1Url, relativePath)
        request.put(headers, body, callback, url, Constants.userAgent)
    }

    fun captureTransaction(
        amount: Amount,
        transactionRecord: TransactionRecord,
        onComplete: (Boolean, Amount?, GeneralError?) -> Unit
    ) {
        val id = transactionRecord.transactionId
        // If the record has no id, the call fails at once with code 1302 and no request is sent.
        if (id == null) {
            onComplete(false, null, GeneralError("Invalid transaction record.", 1302))
            return
        }
        val account = transactionRecord.merchantAccount
        val relativePath = String.format("/charges/%s/capture", id)
        post(account, relativePath, null, PayloadGenerator.captureTransactionGenerator(amount, transactionRecord), object : RequestCallback {
            override fun onException(apiException: ApiException) {
                // A DNS failure is reported with code 1005. Any other exception is reported with
                // code 1000 and its message, or a fallback message if it has none. Either way the
                // requested amount is returned with the error.
                val error = if (apiException.cause is UnknownHostException) {
                    GeneralError("DNS issue detected. Please see the failedUrls set for a list of inaccessible URLs.", 1005)
                } else {
                    GeneralError(apiException.message ?: "Service or network unavailable.", 1000)
                }
                onComplete(false, amount, error)
            }

            override fun onResponse(response: HttpResult) {
                val captureResult = ResponseParser.parsePostCapture(response)
                Logger.d("captureTransaction: map=$captureResult")

                // A missing or null captured flag counts as false. The error uses a safe cast, so
                // a value that is not a GeneralError is treated as no error.
                val captured = captureResult["response_parser_captured"] as Boolean? ?: false
                val error = captureResult["response_parser_error"] as? GeneralError

                if (error == null) {
                    // When there is no error, the parsed map is expected to hold an Amount under
                    // this key, and the cast here is unchecked.
                    val amountCaptured = captureResult["response_parser_amount"] as Amount
                    onComplete(captured, amountCaptured, null)
                } else {
                    onComplete(captured, null, error)
                }
            }
        })
    }

    fun confirmTransaction(
        merchantAccount: MerchantAccount,
        chargeId: String,
        transactionType: TransactionType,
        confirmationTlv: String,
        onComplete: (Map<String, Any?>) -> Unit
    ) {
        // The transaction type is not sent to the server; it only guides parsing. Both the success
        // path and the exception path produce a map, so onComplete gets a map either way.
        val relativePath = String.format("/charges/%s/confirmation", chargeId)
        post(
            merchantAccount,
            relativePath,
            null,
            PayloadGenerator.confirmationGenerator(merchantAccount, confirmationTlv),
            object : RequestCallback {
                override fun onException(apiException: ApiException) {
                    onComplete(ResponseParser.parsePostConfirmationException(apiException, transactionType))
                }

                override fun onResponse(response: HttpResult) {
                    onComplete(ResponseParser.parsePostConfirmation(response, transactionType))
                }
            }
        )
    }

    fun postTransaction(
        amount: Amount,
        amountBreakdown: AmountBreakdown?,
        signatureUrl: URL?,
        cardholderVerificationMethod: CVM,
        cardInfo: CardInfo?,
        cardReaderInfo: CardReaderInfo?,
        merchantAccount: MerchantAccount,
        metaData: Map<String, Any?>?,
        transactionType: TransactionType,
        uuid: UUID,
        onComplete: (Map<String, Any?>) -> Unit
    ) {
        // Only SALE and AUTHORIZATION have an endpoint. Any other type leaves the path null, so
        // nothing is posted and onComplete is not called.
        val relativePath = when (transactionType) {
            TransactionType.SALE -> "/charges"
            TransactionType.AUTHORIZATION -> "/authorize"
            else -> null
        }

        if (relativePath != null) {
            post(
                merchantAccount,
                relativePath,
                null,
                PayloadGenerator.transactionGenerator(
                    amount,
                    amountBreakdown,
                    signatureUrl,
                    cardholderVerificationMethod,
                    cardInfo,
                    cardReaderInfo,
                    merchantAccount,
                    metaData,
                    uuid
                ),
                object : RequestCallback {
                    override fun onException(apiException: ApiException) {
                        onComplete(ResponseParser.parsePostTransactionException(apiException, transactionType))
                    }

                    override fun onResponse(response: HttpResult) {
                        onComplete(ResponseParser.parsePostTransaction(response, transactionType))
                    }
                }
            )
        }
    }

    fun reverseTransaction(
        merchantAccount: MerchantAccount,
        chargeId: String,
        transactionType: TransactionType,
        failureMessage: String?,
        onComplete: ((Map<String, Any?>) -> Unit)? = null
    ) {
        // The callback is optional. When it is null, the reversal is still posted and its parsed
        // result is discarded.
        val relativePath = String.format("/charges/%s/reverse", chargeId)
        post(
            merchantAccount,
            relativePath,
            null,
            PayloadGenerator.reverseTransactionGenerator(merchantAccount, failureMessage),
            object : RequestCallback {
                override fun onException(apiException: ApiException) {
                    onComplete?.invoke(ResponseParser.parsePostReversalException(apiException, transactionType))
                }

                override fun onResponse(response: HttpResult) {
                    onComplete?.invoke(ResponseParser.parsePostReversal(response, transactionType))
                }
            }
        )
    }

    fun tokenizeCard(
        merchantAccount: MerchantAccount,
        cardInfo: CardInfo,
        transactionUuid: String?,
        onComplete: (String?, GeneralError?) -> Unit
    ) {
        // Only the cardId of the returned token is passed on. If no token comes back, the id is
        // null and the error is forwarded with it.
        NetworkRequest.tokenizeCard(merchantAccount, ExternalToken(cardInfo, transactionUuid)) { token, error ->
            onComplete(token?.cardId, error)
        }
    }

    fun uploadSignature(
        context: Context,
        merchantAccount: MerchantAccount,
        transactionUuid: UUID,
        chargeId: String,
        bitmap: Bitmap,
        onComplete: (URL?) -> Unit
    ) {
        // The file name includes the transaction UUID, so uploads for different transactions write
        // to different cache files. If the file already exists, createNewFile returns false and
        // the stream then overwrites it.
        val file = File(context.cacheDir, "signature_$transactionUuid.png")
        try {
            file.createNewFile()

            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, BITMAP_COMPRESSION_QUALITY, fileOutputStream)
            // The stream is flushed and closed before the upload starts, so the file is fully
            // written when it is read.
            fileOutputStream.flush()
            fileOutputStream.close()

            TransactionNetworkRequest.uploadSignature(merchantAccount, chargeId, file) { urlString, error ->
                val url = if (urlString != null) {
                    try {
                        URL(urlString)
                    } catch (e: MalformedURLException) {
                        null
                    }
                } else {
                    Logger.e("error uploading signature: $error")
                    null
                }

                // The temporary file is deleted after every upload reply, whether it succeeded or
                // not, before the caller is notified.
                file.delete()
                onComplete(url)
            }
        } catch (e: IOException) {
            // An IOException while writing the file reports null and skips the upload entirely.
            Logger.e(e.message)
            onComplete(null)
        }
    }
}
