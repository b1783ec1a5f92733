/*
 * Declares operations on MerchantAccount objects: asynchronous creation and fetching that report
 * through callbacks, validity checks, byte serialization and updates of the two base URLs.
 */
package com.valvonix.sdk.core.internal.interfaces

import android.content.Context
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount

interface MerchantAccountManager {

    /**
     * The callback receives an account or an error, and either may be null, so callers must check
     * both.
     */
    fun create(name: String, environment: String, callback: (MerchantAccount?, GeneralError?) -> Unit)

    fun fetch(context: Context, account: MerchantAccount, callback: (Boolean, GeneralError?) -> Unit)

    fun isValid(account: MerchantAccount): Boolean

    fun getValidationError(context: Context? = null, account: MerchantAccount): GeneralError?

    fun deserialize(payload: ByteArray): MerchantAccount

    fun serialize(account: MerchantAccount): ByteArray?

    fun updateBaseV1Url(account: MerchantAccount, newUrl: String)

    fun updateBaseV2Url(account: MerchantAccount, newUrl: String)
}
