/*
 * Handles reader network work through an injected NetworkRequest: it downloads firmware files into
 * app storage, and it refreshes reader info by looking the reader up or registering it, then
 * copying its firmware update onto the content object passed in.
 */
package com.valvonix.sdk.internal.network

import android.content.Context
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.interfaces.ReaderNetworkManager
import java.io.File
import java.io.IOException
import java.net.URL

internal class BaseReaderNetworkManager(
    private val networkRequest: com.valvonix.sdk.core.internal.interfaces.NetworkRequest = NetworkRequest
) : ReaderNetworkManager {
    override suspend fun downloadFirmwareFile(context: Context, url: URL, name: String): File {
        // The file is stored as <name>.uns inside the app's private files directory.
        val file = File(context.filesDir, "/${name}.uns")
        networkRequest.downloadFile(fileUrl = url, destinationFile = file)
        return file
    }

    @Throws(GeneralError::class)
    override suspend fun refreshReaderInfo(content: BaseCardReaderInfo, account: MerchantAccount) {
        // Look up the reader first and register it only if it is not known yet
        val matchingReader = try {
            val linkedReaders = networkRequest.get(content, account)
            linkedReaders ?: networkRequest.create(content, account)
        } catch (error: IOException) {
            Logger.e("Caught exception=${error.message}")
            null
        }

        content.firmwareUpdate = matchingReader?.firmwareUpdate
    }
}
