package app.valvonix.transaction

import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup

/**
 * Passes the service's own stored context; the result is the engine's closed SettlementGroup.
 */
suspend fun ValvoNixTransactionService.closeSettlementGroupJob(merchantAccount: MerchantAccount): SettlementGroup = awaitSettlementGroupEngine().closeSettlementGroup(context, merchantAccount)
