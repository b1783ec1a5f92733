/*
 * Reads every stored log for one scope and joins them into a single text shaped as an array. The
 * first element is the pretty-printed device info, followed by each stored message. That text goes
 * to the client storage manager as one file named after the log type. A line naming the id used is
 * then logged through the main-thread worker.
 */
package com.valvonix.sdk.core.utils

import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageManager
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.interfaces.LogDataSource
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.google.gson.GsonBuilder

internal object ClientStorageLogUploader : com.valvonix.sdk.core.internal.interfaces.ClientStorageLogUploader {

    override fun uploadLogs(
        uuid: String?, clientStorageManager: ClientStorageManager, deviceInfo: DeviceInfo,
        logDataSource: LogDataSource, logger: Logger, mainThread: WorkerThread, scope: String,
        type: String?,
    ) {
        val logMessages = logDataSource.fetchAllLogs(scope)
        // The type comes from the argument, then from the first message's subject, then from the
        // literal "null". A scope with no logs and a null type yields the file name "null.log".
        val logType = type ?: logMessages.firstOrNull()?.subject ?: "null"
        val id = uuid ?: scope
        // Two messages give "[<device>,\n<m1>,\n<m2>]". Each element is the raw message text, so
        // the array is only valid if each stored message is already JSON.
        val messages = logMessages.joinToString(
            separator = ",\n",
            prefix = "[${GsonBuilder().setPrettyPrinting().create().toJson(deviceInfo.toMap())},\n",
            postfix = "]",
            transform = MessageExtractor
        )

        clientStorageManager.addSingleContent(
            applicationId = "com.valvonix.sdk.core",
            applicationVersionName = "7.3.1",
            fileBucket = "https://gateway.east.srv.sdk-vendor.example/clientstorage/sessions/",
            id = id,
            data = messages,
            serialNumber = deviceInfo.serialNumber,
            fileName = "$logType.log",
            fileType = logType
        )

        mainThread.run {
            logger.i("Uploaded logs to ClientStorage, id = $id")
        }
    }

}
