/*
 * Restores a merchant account from bytes through the store, as an Rx Single.
 */
package app.merchantaccount

import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.R
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal fun ValvoNixMerchantAccountService.deserializeMerchantAccount(data: ByteArray): Single<MerchantAccount> =
    rxSingle(coroutineContext) {
        try {
            getMerchantAccountStore().deserialize(data)
        } catch (e: Throwable) {
            // Any store failure becomes a localized message, and the original exception is not
            // kept as the cause.
            throw Throwable(context.getString(R.string.err_failed_to_deserialize_merchant_account))
        }
    }
