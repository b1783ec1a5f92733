/*
 * Completes with no value once the store has fetched the given account; store errors surface as
 * completable errors.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import kotlinx.coroutines.rx2.rxCompletable

internal fun ValvoNixMerchantAccountService.fetchMerchantAccount(merchantAccount: MerchantAccount) =
    rxCompletable(coroutineContext) {
        getMerchantAccountStore().fetch(context, merchantAccount)
    }
