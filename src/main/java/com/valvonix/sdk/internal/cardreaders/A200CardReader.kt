/*
 * Drives an audio-jack card reader through the controller inherited from BaseBbposCardReader.
 * runAutoConfig resets the attempt counter and then connects. connect turns on plug detection,
 * applies any saved audio auto-config string from private shared preferences, reports the reader
 * as connecting and starts audio. disconnect reverses these steps and reports the disconnection
 * unless it is quiet. Firmware updates are not done here and only log an error.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.internal.base.BaseCardReaderInfo

/**
 * Manager for the A200 card reader, which connects through the audio jack.
 *
 * @param context of whatever's using the manager.
 * @param eventHandler for the events that happen within the manager.
 */
internal class A200CardReader(context: Context, eventHandler: BaseCardReader.EventHandler) :
    BaseBbposCardReader(context, eventHandler) {
    override val name: String
        get() = CardReaderModel.A200.cardReaderModelName

    init {
        Logger.d("created A200")
    }

    override fun runAutoConfig() {
        Logger.d("calling start auto config")
        // Sets the remaining attempts back to 5 on every auto config run, before the connection
        // starts.
        autoConfigAttemptsRemaining = AUTO_CONFIG_ATTEMPTS
        connect()
    }

    /** @see [BaseCardReader.startFirmwareUpdate] */
    @Suppress("UNUSED_PARAMETER")
    override fun startFirmwareUpdate(
        targetVersion: String,
        cardReaderInfo: BaseCardReaderInfo,
        merchantAccount: MerchantAccount?
    ) {
        Logger.e("Updating Firmware is not supported on A200 card readers")
    }

    /** @see [BaseCardReader.connect] */
    override fun connect(device: BluetoothDevice?, merchantAccount: MerchantAccount?) {
        Logger.d()
        try {
            controller.setDetectAudioDevicePlugged(true)
        } catch (e: NullPointerException) {
            disconnect(false)
            return
        }

        val sharedPref = context.getSharedPreferences("com.valvonix.sdk", Context.MODE_PRIVATE)
        val hasAudioAutoConfigSettings = sharedPref.contains("bbpos_auto_config_settings")
        val audioAutoConfigSettings = sharedPref.getString("bbpos_auto_config_settings", null)
        // The last run date and result are only read for the log line below and do not affect the
        // connection.
        val lastRunAutoConfigDate = sharedPref.getString("bbpos_auto_config_last_run_date", null)
        val lastRunAutoConfigResult = sharedPref.getString("bbpos_auto_config_last_run_result", null)
        Logger.d(
            "hasAudioAutoConfigSettings=$hasAudioAutoConfigSettings " +
                "settings=${audioAutoConfigSettings?.let { "\"$it\"" }} " +
                "lastRunAutoConfigDate=${lastRunAutoConfigDate?.let { "\"$it\"" }} " +
                "lastRunAutoConfigResult=${lastRunAutoConfigResult?.let { "\"$it\"" }}"
        )

        // Only a non-empty saved settings string is applied; a null or empty one leaves the
        // controller's audio config unchanged.
        if (audioAutoConfigSettings != null && audioAutoConfigSettings.isNotEmpty()) {
            controller.setAudioAutoConfig(audioAutoConfigSettings)
        }
        readerConnecting()
        controller.startAudio()
    }

    /** @see [BaseCardReader.disconnect] */
    override fun disconnect(isQuiet: Boolean) {
        Logger.d()
        try {
            // Plug detection is turned off only when a session exists. A NullPointerException
            // anywhere in this block is logged, and the disconnect callback below still runs.
            if (controller.isSessionInitialized) {
                controller.setDetectAudioDevicePlugged(false)
            }

            controller.stopAudio()
            controller.releaseBBDeviceController()
        } catch (e: NullPointerException) {
            Logger.e(e.message)
        }

        if (!isQuiet) {
            readerDisconnected(false)
        }
    }

    override fun toString(): String =
        mapOf("name" to CardReaderModel.A200, "obj" to Integer.toHexString(hashCode())).toString()

    companion object {
        /** How many times to attempt to autoconfig audio settings. */
        private const val AUTO_CONFIG_ATTEMPTS = 5
    }
}
