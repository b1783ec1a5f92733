/*
 * Suspends until the manager's reconcile flow for the account finishes, discarding each emitted
 * value; errors from the flow reach the caller.
 */
package app.valvonix.transaction

import android.content.Context
import com.valvonix.sdk.core.MerchantAccount
import kotlinx.coroutines.flow.collect

suspend fun ValvoNixTransactionService.reconcilePendingTransactionsJob(application: Context, merchantAccount: MerchantAccount) =
    awaitTransactionManager()
        .reconcilePendingTransactions(application, merchantAccount)
        .collect()
