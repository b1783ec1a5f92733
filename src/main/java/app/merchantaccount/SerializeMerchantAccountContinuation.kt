/*
 * Serializes a merchant account to bytes through the store, returning an Rx Single.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.R
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal fun ValvoNixMerchantAccountService.serializeMerchantAccount(merchantAccount: MerchantAccount): Single<ByteArray> =
    rxSingle(coroutineContext) {
        try {
            getMerchantAccountStore().serialize(merchantAccount)
        } catch (e: Throwable) {
            // Failures become a plain Throwable carrying only the localized resource text, so
            // callers lose the store's exception type and cause.
            throw Throwable(context.getString(R.string.err_failed_to_serialize_merchant_account))
        }
    }
