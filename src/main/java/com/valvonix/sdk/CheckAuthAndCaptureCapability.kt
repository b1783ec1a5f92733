package com.valvonix.sdk

import android.content.Context

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.MerchantAccountCapability

/**
 * Checks that the [MerchantAccount] has capability to process Authorization and Capture
 * transactions.
 *
 * The [MerchantAccount] can process Authorization and Capture transactions if:
 *
 * * The [MerchantAccount] has capability to process Authorization and Capture.
 */
internal suspend fun BaseTransactionManager.checkAuthAndCaptureCapability(
    context: Context,
    merchantAccount: MerchantAccount,
    onSuccess: () -> Unit,
    onError: (GeneralError) -> Unit
) {
    try {
        val capabilities: List<MerchantAccountCapability> =
            capabilityEngine.determineMerchantAccountCapabilities(context, merchantAccount)

        // Exactly one of onSuccess or onError runs. A missing capability is reported as code 1332.
        when {
            !capabilities.contains(
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_AUTH_CAPTURE
            ) -> {
                onError(
                    GeneralError(
                        "Cannot process Authorization and Capture transactions. Please contact your Merchant Service Provider.",
                        1332
                    )
                )
            }

            else -> onSuccess()
        }
    } catch (exception: GeneralError) {
        // Only GeneralError is caught. Other exceptions propagate and skip the log line below.
        onError(exception)
    }

    // Logged after the callback returns, on success and on a caught error alike.
    logger.v(
        "completed checkCanProcessAuthAndCapture (context=$context merchantAccount=$merchantAccount)"
    )
}
