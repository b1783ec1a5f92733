/*
 * Implements MerchantAccountEngine by passing base URL updates to a MerchantAccountManager and
 * refusing terminal association. Both collaborators are constructor defaults, so other instances
 * can be supplied, and the engine holds no state of its own.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.MerchantAccountEngine
import com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager

/**
 * Merchant account engine that delegates URL updates to a [MerchantAccountManager].
 * Associating a merchant account to a terminal is not supported.
 */
class BaseMerchantAccountEngine(
    private val merchantAccountManager: MerchantAccountManager = BaseMerchantAccountManager(),
    private val logger: Logger = com.valvonix.sdk.common.Logger
) : MerchantAccountEngine {

    /**
     * Never returns: it logs an error, then throws GeneralError with code 1212, so callers of this
     * suspend function must expect the exception.
     */
    override suspend fun associateMerchantAccountToTerminal(
        merchantAccount: MerchantAccount
    ): MerchantAccount {
        logger.e("Associating merchantAccount to terminal is not supported on BYOD.")
        throw GeneralError("Associating merchant account is not supported.", 1212)
    }

    /**
     * Does no checking here; both arguments go straight to the manager.
     */
    override fun updateBaseV1Url(merchantAccount: MerchantAccount, baseV1Url: String) {
        merchantAccountManager.updateBaseV1Url(merchantAccount, baseV1Url)
    }

    override fun updateBaseV2Url(merchantAccount: MerchantAccount, baseV2Url: String) {
        merchantAccountManager.updateBaseV2Url(merchantAccount, baseV2Url)
    }
}
