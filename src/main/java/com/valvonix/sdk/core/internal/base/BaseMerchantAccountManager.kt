/*
 * Manages merchant accounts: it creates them from an ID and API key, revalidates them over the
 * network, reports validation errors, and converts them to and from bytes. Updates such as
 * refreshes and URL changes need an account that is also an UpdatableMerchantAccount; other
 * accounts fail with GeneralError 1207. The refresh call blocks the calling thread. It clears the
 * account and then writes the server's validated data into it, and a local state check then turns
 * the updated fields into a single GeneralError or null.
 */
package com.valvonix.sdk.core.internal.base

import android.content.Context
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.base.BaseGsonSerializer
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.internal.serialization.ByteConverters
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.exceptions.NoInternetConnectionException
import com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager
import com.valvonix.sdk.core.internal.interfaces.UpdatableMerchantAccount
import kotlinx.coroutines.runBlocking
import com.valvonix.sdk.core.internal.network.NetworkRequest

internal open class BaseMerchantAccountManager(
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    val networkRequest: NetworkRequest = NetworkRequest
): MerchantAccountManager {

    /**
     * Returns the same object cast to UpdatableMerchantAccount. If the cast fails, it logs and
     * throws GeneralError 1207, so any caller that starts an update stops before any change is
     * made.
     */
    private fun asUpdatableMerchantAccount(merchantAccount: MerchantAccount): UpdatableMerchantAccount = merchantAccount.let {
        it as? UpdatableMerchantAccount ?: run {
            val error = GeneralError(
                "Merchant account could not be created.",
                1207
            )
            logger.e("Exception will be thrown: could not update merchant account: the merchant account is not updatable. Exception type: GeneralError.")
            throw error
        }
    }

    /**
     * Callback version of the cast: exactly one of onSuccess or onError is invoked, and nothing is
     * thrown or logged.
     */
    private fun asUpdatableMerchantAccount(
        merchantAccount: MerchantAccount,
        onError: (error: GeneralError) -> Unit,
        onSuccess: (updatableMerchantAccount: UpdatableMerchantAccount) -> Unit
    ) {
        (merchantAccount as? UpdatableMerchantAccount)?.let { onSuccess(it) } ?: run {
            val error = GeneralError(
                "Merchant account could not be created.",
                1207
            )
            onError(error)
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. For example, an account with an empty
     * ID and an empty API key yields INVALID_ID, not INVALID_API_KEY.
     */
    private fun getState(updatableMerchantAccount: UpdatableMerchantAccount): ValidationState = updatableMerchantAccount.let {
        when {
            it.merchantAccountId.isEmpty() -> ValidationState.INVALID_ID
            it.apiKey.isEmpty() -> ValidationState.INVALID_API_KEY
            // With neither an error nor a public key, the account counts as never validated. Once
            // an error is set, the next branch is what applies.
            it.error == null && it.publicKey == null -> ValidationState.INVALID_DATA
            it.error != null -> ValidationState.INVALID_ERRORED
            else -> ValidationState.VALID
        }
    }

    /**
     * Maps the state to an error code: 1201 for the ID, 1202 for the API key and 1205 for
     * incomplete data. An errored account returns the error it already holds, and a valid one
     * returns null.
     */
    private fun getValidationErrorForState(updatableMerchantAccount: UpdatableMerchantAccount): GeneralError? = updatableMerchantAccount.let {
        val state = getState(it)

        when (state) {
            ValidationState.INVALID_ID -> GeneralError(
                "Merchant account has invalid ID.",
                1201
            )
            ValidationState.INVALID_API_KEY -> GeneralError(
                "Merchant account has invalid api key.",
                1202
            )
            ValidationState.INVALID_DATA -> GeneralError(
                "Merchant account has incomplete data.",
                1205
            )
            ValidationState.INVALID_ERRORED -> updatableMerchantAccount.error
            ValidationState.VALID -> null
        }
    }

    // Revalidates the merchant account over the network and updates it in place.
    private fun refresh(context: Context? = null, merchantAccount: MerchantAccount): Unit {
        // runBlocking holds the caller's thread until the network validation finishes, so callers
        // must not run this on a thread that cannot block.
        runBlocking {
            // The cast runs before the request, so a non-updatable account throws 1207 without any
            // network traffic.
            val updatableMerchantAccount = asUpdatableMerchantAccount(merchantAccount)

            val validatedMerchantAccount = networkRequest.validateMerchantAccount(
                merchantAccount.apiKey,
                merchantAccount.baseV2Url,
                context,
                merchantAccount.merchantAccountId
            )
            // Clearing comes after the request returns. If validation throws, the account keeps
            // its old data.
            updatableMerchantAccount.invalidate()
            updatableMerchantAccount.update(validatedMerchantAccount)
        }
    }

    final override fun create(
        merchantAccountId: String,
        apiKey: String,
        onComplete: (result: MerchantAccount?, error: GeneralError?) -> Unit
    ) {
        // onComplete runs synchronously, exactly once, with exactly one of result or error
        // non-null. The empty-ID check is made before the API key check.
        when {
            merchantAccountId.isEmpty() -> Pair(
                null, 
                GeneralError(
                    "Merchant account has invalid ID.",
                    1201
                )
            )
            apiKey.isEmpty() -> Pair(
                null,
                GeneralError(
                    "Merchant account has invalid api key.",
                    1202
                )
            )
            else -> Pair(
                // Every other field takes its default (mask bits of all but apiKey and merchantAccountId).
                BaseMerchantAccount(
                    apiKey, null, null, null, merchantAccountId, null, null, null, null, null, null, null,
                    null, null, null, 32750, null
                ),
                null
            )
        }.run run@ {
            val (result, error) = this@run

            onComplete(result, error)
        }
    }

    final override fun deserialize(data: ByteArray): MerchantAccount {
        // The bytes are read as UTF-8 and passed through ByteConverters to recover the JSON that
        // serialize produced.
        val merchantAccountJson = data.toString(charset = Charsets.UTF_8).let { ByteConverters.INSTANCE.fromBytes(it) }

        return BaseGsonSerializer.INSTANCE.fromJson(merchantAccountJson, MerchantAccount::class.java)
    }

    override fun fetch(
        context: Context,
        merchantAccount: MerchantAccount,
        onComplete: ((isSuccessful: Boolean, error: GeneralError?) -> Unit)
    ) {
        try {
            // Only GeneralError is caught here. The refresh runs with a null context.
            refresh(merchantAccount = merchantAccount)
            logger.i("fetch finished: merchantAccount=$merchantAccount")
            onComplete(true, null)
        } catch (e: GeneralError) {
            logger.e("Error fetching merchant account: error=$e")
            onComplete(false, e)
        }
    }

    override fun getValidationError(context: Context?, merchantAccount: MerchantAccount): GeneralError? = try {
        // A lost connection is logged and ignored, so validation falls back to whatever the
        // account already holds.
        try {
            refresh(context, merchantAccount)
        } catch (e: NoInternetConnectionException) {
            logger.e("Skipping no internet connection error while validating merchant account. Error=${e.message}.")
        }

        getValidationErrorForState(updatableMerchantAccount = asUpdatableMerchantAccount(merchantAccount))
    } catch (e: GeneralError) {
        // Errors from the refresh or from the cast come back as the return value instead of being
        // thrown.
        e
    }

    override fun isValid(merchantAccount: MerchantAccount): Boolean {
        // This does the full blocking network refresh, with no context.
        return getValidationError(null, merchantAccount) == null
    }

    final override fun serialize(merchantAccount: MerchantAccount): ByteArray? {
        logger.v("called serialize (merchantAccount=$merchantAccount)")

        // Only BaseMerchantAccount instances have their user-generated string fields sanitized in
        // place before encoding. This mutates the caller's object.
        if (merchantAccount is BaseMerchantAccount) {
            merchantAccount.sanitizeUserGeneratedStringFields()
        }

        // The conversion chain goes from JSON through ByteConverters to UTF-8 bytes, which mirrors
        // deserialize. If toJson yields null the result is null, and the completion log is still
        // written.
        return BaseGsonSerializer.INSTANCE.toJson(merchantAccount)?.let {
            return@let ByteConverters.INSTANCE.asBytes(it)
        }.also {
            logger.v("completed serialize (merchantAccount=$merchantAccount)")
        }.let {
            return@let it?.toByteArray(charset = Charsets.UTF_8)
        }
    }

    final override fun updateBaseV1Url(merchantAccount: MerchantAccount, baseV1Url: String) {
        logger.v("called updateBaseV1Url (merchantAccount=$merchantAccount baseV1Url=$baseV1Url)")
        // This throws GeneralError 1207 for an account that is not updatable. Only the V1 URL is
        // passed, and the V2 URL is not supplied.
        asUpdatableMerchantAccount(merchantAccount).updateBaseUrls(baseV1Url = baseV1Url)
        logger.v("completed updateBaseV1Url (merchantAccount=$merchantAccount baseV1Url=$baseV1Url)")
    }

    final override fun updateBaseV2Url(merchantAccount: MerchantAccount, baseV2Url: String) {
        logger.v("called updateBaseV2Url (merchantAccount=$merchantAccount baseV2Url=$baseV2Url)")
        asUpdatableMerchantAccount(merchantAccount = merchantAccount).updateBaseUrls(baseV2Url = baseV2Url)
        logger.v("completed updateBaseV2Url (merchantAccount=$merchantAccount baseV2Url=$baseV2Url)")
    }

    /**
     * The declaration order matches the order of the checks in getState.
     */
    enum class ValidationState {
        INVALID_ID,
        INVALID_API_KEY,
        INVALID_DATA,
        INVALID_ERRORED,
        VALID
    }
}
