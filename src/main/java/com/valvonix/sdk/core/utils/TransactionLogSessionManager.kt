package com.valvonix.sdk.core.utils

import android.content.Context
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.interfaces.LogSessionManager
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory
import java.util.UUID

/**
 * Keeps a single active collector, and every session records under LOG_SUBJECT.
 */
object TransactionLogSessionManager : LogSessionManager {
    override fun startLogSession(
        context: Context,
        deviceInfo: DeviceInfo,
        logCollectorFactory: LogCollectorFactory,
        uuid: UUID
    ) {
        // Starting a session while one is active stops the old collector without updating its
        // scope.
        activeLogCollector?.stopRecording() // clean up previously active log collector
        activeLogCollector = logCollectorFactory.create(context, deviceInfo, LOG_SUBJECT, uuid.toString())
        activeLogCollector?.startRecording()
    }

    override fun stopLogSession(transaction: Transaction?, saveLogs: Boolean) {
        if (transaction != null) {
            // set the scope to the transaction's transaction ID, falling back to its UUID
            activeLogCollector?.updateScope(
                transaction.transactionRecord?.transactionId
                    ?: transaction.uuid.toString()
            )
        }
        // The collector uploads its logs only when saveLogs is true; otherwise they are deleted unsent.
        activeLogCollector?.stopRecording(saveLogs)
        // Clearing it makes a repeated stop call, or a later start, skip the already stopped
        // collector.
        activeLogCollector = null
    }

    const val LOG_SUBJECT = "transaction"

    internal var activeLogCollector: LogCollector? = null
}
