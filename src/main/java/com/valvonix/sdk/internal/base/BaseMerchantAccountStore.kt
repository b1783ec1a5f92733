/*
 * Adapts a MerchantAccountManager to the MerchantAccountStore interface. Serialize, deserialize
 * and validation calls pass straight through, while fetch turns the manager's callback-based fetch
 * into a suspend call.
 */
package com.valvonix.sdk.internal.base

import android.content.Context

import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.MerchantAccountStore
import com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager

import kotlin.coroutines.suspendCoroutine

/**
 * BaseMerchantAccountStore is a [MerchantAccountStore] that delegates serialization, deserialization,
 * validation and fetching of [MerchantAccount]s to a [MerchantAccountManager].
 */
class BaseMerchantAccountStore(private val merchantAccountManager: MerchantAccountManager) : MerchantAccountStore {

    override fun deserialize(data: ByteArray) = merchantAccountManager.deserialize(data)
    override fun serialize(merchantAccount: MerchantAccount) = merchantAccountManager.serialize(merchantAccount)
    override fun getValidationError(merchantAccount: MerchantAccount) = merchantAccountManager.getValidationError(account = merchantAccount)

    /**
     * Suspends until FetchCallback resumes the coroutine, which yields true on success or throws a
     * GeneralError on failure, so this never returns false itself.
     */
    override suspend fun fetch(context: Context, account: MerchantAccount): Boolean = suspendCoroutine {
        merchantAccountManager.fetch(context, account, FetchCallback(it))
    }

}
