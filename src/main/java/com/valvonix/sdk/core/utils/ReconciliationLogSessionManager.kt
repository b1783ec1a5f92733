/*
 * Keeps at most one active collector, recording under the reconciliation-failure subject with a
 * UUID as its scope. Starting a session ends any earlier collector before creating and starting a
 * new one. Stopping sends the logs only when reconciliation failed, then drops the collector. The
 * state lives in a singleton, so it is shared process-wide, and nothing here synchronizes access.
 */
package com.valvonix.sdk.core.utils

import android.content.Context
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.interfaces.LogSessionManager
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory
import java.util.UUID

internal object ReconciliationLogSessionManager : LogSessionManager {
    const val LOG_SUBJECT = "reconciliationFailed"
    internal var activeLogCollector: LogCollector? = null

    override fun startLogSession(
        context: Context,
        deviceInfo: DeviceInfo,
        logCollectorFactory: LogCollectorFactory,
        uuid: UUID
    ) {
        // Any earlier session is ended before its collector is replaced, so two collectors are
        // never left registered.
        activeLogCollector?.stopRecording()
        activeLogCollector = logCollectorFactory.create(
            context = context,
            deviceInfo = deviceInfo,
            subject = LOG_SUBJECT,
            scope = uuid.toString()
        )
        activeLogCollector?.startRecording()
    }

    override fun stopLogSession(transaction: Transaction?, isReconciliationFailed: Boolean) {
        // The flag decides whether logs are uploaded. A LoggerHandler deletes its scope's logs
        // either way.
        activeLogCollector?.stopRecording(isReconciliationFailed)
        activeLogCollector = null
    }
}
