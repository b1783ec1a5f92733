package com.valvonix.sdk.clientstorage.internal.interfaces

import android.os.Build
import com.valvonix.sdk.clientstorage.Content
import com.valvonix.sdk.clientstorage.Session

/**
 * Opens, fills and closes client storage sessions. Every call returns at once; the outcome shows
 * in the session's state.
 */
interface ClientStorageManager {
    fun openSession(
            applicationName: String,
            applicationVersion: String,
            baseUrl: String,
            clientId: String,
            data: String,
            deviceId: String,
            deviceType: String,
            platform: String,
            platformVersion: String,
            useCase: String
    ): Session

    fun addContent(session: Session, content: Content)

    fun closeSession(session: Session)

    /**
     * Sends the data in one request that opens and closes its own session. The device type and
     * platform default to this device.
     */
    fun addSingleContent(
            applicationId: String,
            applicationVersionName: String,
            fileBucket: String,
            id: String,
            data: String,
            serialNumber: String,
            deviceType: String = Build.MODEL,
            fileName: String,
            platform: String = "Android",
            platformVersion: String = Build.VERSION.RELEASE,
            fileType: String
    ): Session
}
