package com.valvonix.swipesimple.ui.batch_settlement_processing

import app.valvonix.transaction.ValvoNixTransactionService
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Prints the report of a closed settlement group through the SDK's settlement group engine, on the
 * service's dispatcher. The engine's Boolean result is not used; a failure arrives as an error.
 */
object SettlementReportPrinter {

    @JvmStatic
    fun print(service: ValvoNixTransactionService, merchantAccount: MerchantAccount, settlementGroup: SettlementGroup): Completable =
        rxCompletable(service.dispatcher) {
            service.awaitSettlementGroupEngine().printSettlementGroupReport(service.context, merchantAccount, settlementGroup)
        }
}
