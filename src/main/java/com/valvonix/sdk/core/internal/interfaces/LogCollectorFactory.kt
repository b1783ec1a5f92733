/*
 * Declares a factory that builds LogCollector instances for a subject and scope, plus a
 * flushOldLogs entry point that hands a LogDataSource to a ClientStorageLogUploader.
 */
package com.valvonix.sdk.core.internal.interfaces

import android.content.Context
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.core.interfaces.LogDataSource

interface LogCollectorFactory {
    fun create(context: Context, deviceInfo: DeviceInfo, subject: String, scope: String): LogCollector
    /**
     * Callers may pass only context and deviceInfo; the data source default is then built anew on
     * each call from that context.
     */
    fun flushOldLogs(
        context: Context,
        clientStorageLogUploader: ClientStorageLogUploader = com.valvonix.sdk.core.utils.ClientStorageLogUploader,
        deviceInfo: DeviceInfo,
        logDataSource: LogDataSource = com.valvonix.sdk.core.internal.utils.LogDataSource(context, null, 2, null)
    )
}
