/*
 * Runs the engine's terminal association for a merchant account as an Rx Single on the service's
 * coroutine context.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import kotlinx.coroutines.rx2.rxSingle

internal fun ValvoNixMerchantAccountService.associateMerchantAccountToTerminal(merchantAccount: MerchantAccount) =
    rxSingle(coroutineContext) {
        getMerchantAccountEngine().associateMerchantAccountToTerminal(merchantAccount)
    }
