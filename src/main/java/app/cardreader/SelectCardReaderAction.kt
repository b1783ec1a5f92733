/*
 * Wraps a single call to the service's reader utilities as a suspendable action that selects the
 * given card reader for the merchant account, passing null as the third argument.
 */
package app.cardreader

import android.content.Context
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount

internal class SelectCardReaderAction(
    private val service: ValvoNixCardReaderService,
    private val context: Context,
    private val info: CardReaderInfo,
    private val account: MerchantAccount
) {
    suspend operator fun invoke() {
        service.readerUtilities.selectCardReader(
            context,
            info,
            null,
            account
        )
    }
}
