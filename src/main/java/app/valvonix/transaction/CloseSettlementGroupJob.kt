package app.valvonix.transaction

import com.valvonix.sdk.core.MerchantAccount

/**
 * Passes the service's own stored context; the result is the engine's Boolean.
 */
suspend fun ValvoNixTransactionService.closeSettlementGroupJob(merchantAccount: MerchantAccount): Boolean = awaitSettlementGroupEngine().closeSettlementGroup(context, merchantAccount)
