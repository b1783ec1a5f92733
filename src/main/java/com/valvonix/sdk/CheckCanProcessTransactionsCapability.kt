/*
 * Asks the capability engine for the merchant account's capabilities, checks them against the
 * requested network type with checkCapabilities, and reports through onSuccess or onError.
 * checkCapabilities reports a failure by throwing, so reaching the next statement means the check
 * passed. NetworkException, UnverifiedProcessingApplicationFoundException and any other
 * GeneralError are all handed to onError. The verbose completion log is written on both paths.
 */
package com.valvonix.sdk

import android.content.Context

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.exceptions.NetworkException
import com.valvonix.sdk.core.exceptions.UnverifiedProcessingApplicationFoundException

/**
 * Checks that the [MerchantAccount] has capability to process transactions of the
 * [NetworkType] type.
 */
internal suspend fun BaseTransactionManager.checkCanProcessTransactionsCapability(
    context: Context?,
    merchantAccount: MerchantAccount,
    networkType: NetworkType,
    onSuccess: () -> Unit,
    onError: (GeneralError) -> Unit
) {
    try {
        val capabilities: List<MerchantAccountCapability> =
            capabilityEngine.determineMerchantAccountCapabilities(context, merchantAccount)

        checkCapabilities(
            capabilities = capabilities,
            networkType = networkType
        )

        // onSuccess runs inside the try, so a GeneralError thrown by the callback itself is also
        // routed to onError.
        onSuccess()
    } catch (exception: NetworkException) {
        onError(exception)
    } catch (exception: UnverifiedProcessingApplicationFoundException) {
        onError(exception)
    } catch (exception: GeneralError) {
        onError(exception)
    }

    logger.v(
        "completed checkCanProcessTransactions (context=$context merchantAccount=$merchantAccount networkType=$networkType)"
    )
}
