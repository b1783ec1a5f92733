/*
 * Emits true exactly when the store reports no validation error for the account; any error object
 * yields false.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import kotlinx.coroutines.rx2.rxSingle

internal fun ValvoNixMerchantAccountService.isMerchantAccountValid(merchantAccount: MerchantAccount) =
    rxSingle(coroutineContext) {
        getMerchantAccountStore().getValidationError(merchantAccount) == null
    }
