/*
 * Declares an uploader that sends logs from a LogDataSource for a given scope, with its storage
 * manager, logger and main-thread worker defaulting to shared singletons.
 */
package com.valvonix.sdk.core.internal.interfaces

import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageManager
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.interfaces.LogDataSource
import com.valvonix.sdk.core.internal.base.BaseMainThread

interface ClientStorageLogUploader {
    /**
     * Only deviceInfo, logDataSource and scope have no defaults; uuid and type may be null.
     */
    fun uploadLogs(
        uuid: String?,
        clientStorageManager: ClientStorageManager = com.valvonix.sdk.clientstorage.ClientStorageManager.INSTANCE,
        deviceInfo: DeviceInfo,
        logDataSource: LogDataSource,
        logger: Logger = com.valvonix.sdk.common.Logger,
        mainThread: WorkerThread = BaseMainThread.INSTANCE,
        scope: String,
        type: String? = null
    )
}
