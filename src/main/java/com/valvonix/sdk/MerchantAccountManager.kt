/*
 * Exposes merchant account operations as a singleton that forwards every call to the
 * BaseMerchantAccountManager held in instance. Create, fetch, getValidationError and
 * updateBaseV1Url write verbose log lines around the delegation through the assignable logger.
 * Serialize, deserialize, isValid and updateBaseV2Url forward without logging. Callback results
 * reach the caller's onComplete unchanged.
 */
package com.valvonix.sdk

import android.content.Context
import com.valvonix.sdk.common.ByodDeviceInfo
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountManager

object MerchantAccountManager : com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager {

    internal lateinit var deviceInfo: ByodDeviceInfo

    /**
     * Defaults to the common Logger object, and each log line here goes through whatever is
     * assigned at call time.
     */
    internal var logger: com.valvonix.sdk.common.interfaces.Logger = Logger

    /**
     * Every method reads this field when called, so assigning another BaseMerchantAccountManager
     * redirects all later calls.
     */
    internal var instance: BaseMerchantAccountManager = BaseMerchantAccountManager()

    override fun deserialize(data: ByteArray): MerchantAccount =
        instance.deserialize(data)

    override fun serialize(merchantAccount: MerchantAccount): ByteArray? =
        instance.serialize(merchantAccount)

    override fun create(
        merchantAccountId: String,
        apiKey: String,
        onComplete: (MerchantAccount?, GeneralError?) -> Unit
    ) {
        // The API key is masked as *** so it never reaches the log, while the account id is logged
        // in full.
        logger.v("called create (merchantAccountId=$merchantAccountId apiKey=***)")

        // The completion log is written inside the callback, so it records the actual result just
        // before the caller's onComplete runs.
        instance.create(
            merchantAccountId,
            apiKey
        ) { merchantAccount: MerchantAccount?, error: GeneralError? ->
            logger.v("completed create (merchantAccountId=$merchantAccountId apiKey=***): merchantAccount=$merchantAccount error=$error")
            onComplete(merchantAccount, error)
        }
    }

    override fun fetch(
        context: Context,
        merchantAccount: MerchantAccount,
        onComplete: (Boolean, GeneralError?) -> Unit
    ) {
        logger.v("called fetch (merchantAccount=$merchantAccount)")
        instance.fetch(
            context,
            merchantAccount,
            onComplete
        )
        // Logged as soon as instance.fetch returns, because onComplete is passed through unwrapped
        // and this line does not wait for it.
        logger.v("completed fetch (merchantAccount=$merchantAccount)")
    }

    override fun getValidationError(
        context: Context?,
        merchantAccount: MerchantAccount
    ): GeneralError? {
        logger.v("called getValidationError (context=$context merchantAccount=$merchantAccount): ")
        val error = instance.getValidationError(
            context,
            merchantAccount
        )
        // Only the error's message is logged, which interpolates as null when no error is
        // returned.
        logger.v("completed getValidationError (context=$context merchantAccount=$merchantAccount): error=${error?.message}")
        return error
    }

    override fun isValid(merchantAccount: MerchantAccount): Boolean {
        return instance.isValid(merchantAccount)
    }

    override fun updateBaseV1Url(merchantAccount: MerchantAccount, baseV1Url: String) {
        logger.v("called updateBaseV1Url (merchantAccount=$merchantAccount baseV1Url=$baseV1Url)")
        instance.updateBaseV1Url(merchantAccount, baseV1Url)
        logger.v("completed updateBaseV1Url (merchantAccount=$merchantAccount baseV1Url=$baseV1Url)")
    }

    override fun updateBaseV2Url(merchantAccount: MerchantAccount, baseV2Url: String) {
        instance.updateBaseV2Url(merchantAccount, baseV2Url)
    }

}
