/*
 * Holds the outcome of resuming a deferred transaction. When invoked, it logs the inputs and the
 * result, then passes the transaction and error unchanged to onResult.
 */
package com.valvonix.sdk

import android.content.Context

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.interfaces.TransactionHandler

internal class ResumeDeferredTransactionResult(
    private val context: Context,
    private val data: ByteArray,
    private val handler: TransactionHandler,
    private val transaction: Transaction?,
    private val error: GeneralError?,
    private val onResult: (Transaction?, GeneralError?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // String(data) decodes the byte array with the platform default charset, so the full
        // payload appears in the verbose log.
        BaseTransactionManager.logger.v(
            "completed resumeDeferredTransaction (context=$context data=${String(data)} handler=$handler): transaction=${transaction?.uuid} error=${error}"
        )
        onResult(transaction, error)
    }
}
