/*
 * Wraps suspend calls on the settlement group store as RxJava Singles for Java callers: each call
 * gets the store inside rxSingle and then runs one query on it.
 */
package com.valvonix.swipesimple.ui.current_batch.list

import app.valvonix.transaction.ValvoNixTransactionService
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.TransactionRecord
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Reads the open settlement group and its transaction records from the SDK's settlement group
 * store, on the service's dispatcher.
 */
object BatchSettlementQueries {

    /**
     * Cold: the coroutine starts on each subscription, so every subscriber queries the store
     * again, and an error from the store reaches the subscriber as onError.
     */
    @JvmStatic
    fun settlementGroup(service: ValvoNixTransactionService, merchantAccount: MerchantAccount): Single<SettlementGroup> =
        rxSingle(service.dispatcher) {
            service.awaitSettlementGroupStore().getSettlementGroup(merchantAccount)
        }

    @JvmStatic
    fun settlementGroupTransactions(
        service: ValvoNixTransactionService,
        merchantAccount: MerchantAccount,
        settlementGroupId: String,
    ): Single<List<TransactionRecord>> =
        rxSingle(service.dispatcher) {
            service.awaitSettlementGroupStore().getSettlementGroupTransactions(merchantAccount, settlementGroupId)
        }
}
