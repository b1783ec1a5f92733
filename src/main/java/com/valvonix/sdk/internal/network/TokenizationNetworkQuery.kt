/*
 * Polls the tokenization endpoint once per run for a card's external token, storing the outcome in
 * response and error. Each run enqueues an asynchronous Retrofit call. Its callback maps the
 * returned state to the Boolean given to onComplete, which is true only while the state is
 * PENDING_CREATED, so callers read response and error after onComplete fires.
 */
package com.valvonix.sdk.internal.network

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.internal.network.RepeatingNetworkQuery
import com.valvonix.sdk.internal.enums.ApiTokenizationState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TokenizationNetworkQuery(
    private val valvoNixApiV2: ValvoNixApiV2,
    private val apiKey: String,
    private val accountToken: String,
    private val cardId: String
) : RepeatingNetworkQuery<ExternalToken> {

    /**
     * Code 1320 is reported for an UNKNOWN or unmapped state and for transport failures.
     */
    override val defaultError: GeneralError = GeneralError("Cannot generate a token.", 1320)

    override var response: ExternalToken? = null

    override var error: GeneralError? = null

    override fun run(onComplete: (Boolean) -> Unit) {
        val call = valvoNixApiV2.pollTokenizeCard(
            apiKey, accountToken, cardId
        )
        // enqueue returns at once, so onComplete is invoked later from this callback and never
        // directly from run.
        call.enqueue(
            object: Callback<ExternalToken> {
                override fun onResponse(call: Call<ExternalToken>, response: Response<ExternalToken>) {
                    val externalToken = response.body()
                    // Retrofit yields a null body for non-2xx responses, so those responses take
                    // the else branch.
                    if (externalToken != null) {
                        this@TokenizationNetworkQuery.response = externalToken

                        val isPending: Boolean = when(externalToken.state)  {
                            ApiTokenizationState.CREATED -> {
                                // Clears an error left over from an earlier run of this same
                                // instance.
                                this@TokenizationNetworkQuery.error = null
                                false
                            }

                            ApiTokenizationState.PENDING_CREATED -> {
                                true
                            }

                            ApiTokenizationState.UNKNOWN -> {
                                this@TokenizationNetworkQuery.error = defaultError
                                false
                            }

                            // No state or an unmapped state: finish with defaultError
                            else -> {
                                this@TokenizationNetworkQuery.error = defaultError
                                false
                            }
                        }

                        onComplete(isPending)
                    } else {
                        val message = response.message()
                        // For example, a 404 with message "Not Found" becomes GeneralError("Not
                        // Found", 404), while a blank message falls back to defaultError.
                        this@TokenizationNetworkQuery.error = if (!message.isNullOrBlank()) GeneralError(message, response.code()) else defaultError
                        onComplete(false)
                    }
                }

                override fun onFailure(call: Call<ExternalToken>, throwable: Throwable) {
                    // Network and conversion failures land here; the throwable is only logged, and
                    // callers see defaultError instead.
                    Logger.e("$throwable")
                    this@TokenizationNetworkQuery.error = defaultError
                    onComplete(false)
                }
            }
        )
    }
}
