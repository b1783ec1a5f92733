package com.valvonix.sdk.core.internal.interfaces

import android.content.Context
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.core.interfaces.LogDataSource

internal interface LogCollectorFactory {
    fun create(context: Context, deviceInfo: DeviceInfo, logDirectoryName: String, extension: String): LogCollector
    /**
     * The logHandler default is built from the context parameter. Each call that omits it creates
     * a new LogDataSource.
     */
    fun flushOldLogs(
        context: Context,
        uploader: ClientStorageLogUploader = com.valvonix.sdk.core.utils.ClientStorageLogUploader,
        deviceInfo: DeviceInfo,
        logHandler: LogDataSource = com.valvonix.sdk.core.internal.utils.LogDataSource(context)
    )
}
