/*
 * Waits for the settlement group store, then returns that account's group.
 */
package app.valvonix.transaction

import com.valvonix.sdk.core.MerchantAccount

suspend fun ValvoNixTransactionService.getSettlementGroupJob(merchantAccount: MerchantAccount) =
    awaitSettlementGroupStore().getSettlementGroup(merchantAccount)
