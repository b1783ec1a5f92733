/*
 * Fetches one transaction by charge id through an enqueued Retrofit call, stores either the record
 * or an error, then tells the caller through onComplete whether to run again. The HTTP status is
 * checked first: a 200 with a body stores the record, while 401, 404 and a 200 with an empty body
 * end the query. Any other status asks for another attempt. For a stored record, pending states
 * ask to repeat, final states clear the error and stop, and an unknown or missing state stops with
 * defaultError; a transport failure logs and stops.
 */
package com.valvonix.sdk.core.internal.network

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.ApiTransactionState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchTransactionRecordNetworkQuery(
    private val valvoNixApiV2: ValvoNixApiV2,
    private val apiKey: String,
    private val accountToken: String,
    private val chargeId: String,
) : RepeatingNetworkQuery<TransactionRecord> {

    /**
     * Keeps the last fetched record across attempts. A later empty-body 200 or non-200 status
     * leaves an earlier record readable next to the new error.
     */
    override var response: TransactionRecord? = null
        private set
    override var error: GeneralError? = null
        private set

    /**
     * Used when the transport fails or a fetched record's state is UNKNOWN or null.
     */
    override val defaultError: GeneralError = GeneralError("Cannot fetch transaction.", 1307)

    /**
     * The result arrives asynchronously; onComplete(true) asks the caller to run this query again,
     * and onComplete(false) means response and error are final.
     */
    override fun run(onComplete: (Boolean) -> Unit) {
        valvoNixApiV2
            .fetchTransactionRecord(apiKey, accountToken, chargeId)
            .enqueue(object : Callback<TransactionRecord> {
                override fun onResponse(
                    call: Call<TransactionRecord>,
                    response: Response<TransactionRecord>
                ) {
                    // Example: a 503 with a blank message sets GeneralError("Service or network
                    // unavailable.", 503) and then asks for a retry.
                    when (response.code()) {
                        200 -> {
                            val record = response.body()
                            // A 200 without a body is a terminal failure: it uses the HTTP
                            // message, or the fallback text, with code 200.
                            if (record != null) {
                                // The qualified this is required because inside onResponse the
                                // name response refers to the Retrofit Response parameter, not
                                // this property.
                                this@FetchTransactionRecordNetworkQuery.response = record
                            } else {
                                val errorMessage = response.message()
                                this@FetchTransactionRecordNetworkQuery.error = GeneralError(
                                    if (errorMessage.isNullOrBlank()) "Cannot fetch transaction." else errorMessage,
                                    response.code()
                                )
                                onComplete(false)
                                return
                            }
                        }

                        // Fixed SDK codes replace the HTTP status here, and these statuses are not
                        // retried.
                        401 -> {
                            error = GeneralError("Merchant account not authorized.", 1208)
                            onComplete(false)
                            return
                        }

                        404 -> {
                            error = GeneralError("Transaction not found.", 1300)
                            onComplete(false)
                            return
                        }

                        else -> {
                            val errorMessage = response.message()
                            error = GeneralError(
                                if (errorMessage.isNullOrBlank()) "Service or network unavailable." else errorMessage,
                                response.code()
                            )
                            onComplete(true) // returning true means we're going to try again!
                            return
                        }
                    }

                    // Reached only after a 200 stored a record, so the property is read for its
                    // state.
                    when (this@FetchTransactionRecordNetworkQuery.response?.apiTransactionState) {
                        // Pending states keep polling and leave any error from an earlier attempt
                        // untouched.
                        ApiTransactionState.PENDING_PRE_APPROVED,
                        ApiTransactionState.PENDING_APPROVED,
                        ApiTransactionState.PENDING_VOID,
                        ApiTransactionState.PENDING_DECLINED -> {
                            onComplete(true)
                        }

                        ApiTransactionState.PRE_APPROVED,
                        ApiTransactionState.APPROVED,
                        ApiTransactionState.VOIDED,
                        ApiTransactionState.DECLINED,
                        ApiTransactionState.SETTLED,
                        ApiTransactionState.CANCELED -> {
                            // Clears an error left by an earlier retried attempt. For example, a
                            // 503 followed by APPROVED must be reported as success.
                            error = null
                            onComplete(false)
                        }

                        ApiTransactionState.UNKNOWN,
                        null -> {
                            error = defaultError
                            onComplete(false)
                        }
                    }
                }

                // A failure with no HTTP response at all is not retried, unlike non-200 statuses.
                override fun onFailure(call: Call<TransactionRecord>, t: Throwable) {
                    Logger.e(t.toString())
                    error = defaultError
                    onComplete(false)
                }
            })
    }
}
