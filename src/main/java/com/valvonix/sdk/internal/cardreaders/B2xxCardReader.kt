package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.bbpos.bbdevice.BBDeviceController
import com.bbpos.bbdevice.ota.BBDeviceOTAController
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import java.util.Hashtable

/**
 * Manager for the B200 / B250 card readers, which connect over Bluetooth.
 *
 * @param context of whatever's using the manager.
 * @param eventHandler for the events that happen within the manager.
 */
internal class B2xxCardReader(
    context: Context,
    eventHandler: BaseCardReader.EventHandler,
    private val logger: Logger = com.valvonix.sdk.common.Logger
) :
    BaseBbposCardReader(context, eventHandler) {
    override val name: String
        get() = "${CardReaderModel.B200.cardReaderModelName} / " +
            CardReaderModel.B250.cardReaderModelName

    /** @see [BaseCardReader.connect] */
    override fun connect(device: BluetoothDevice?, merchantAccount: MerchantAccount?) {
        logger.d("called connect (name=${device?.name} address=${device?.address})")

        // A null device is reported as a connection error, and connectBT is never called.
        if (device == null) {
            readerConnectionErrored("Bluetooth device is null.")
        } else {
            readerConnecting()
            controller.connectBT(device)
        }
    }

    /** @see [BaseCardReader.startFirmwareUpdate] */
    override fun startFirmwareUpdate(
        targetVersion: String,
        cardReaderInfo: BaseCardReaderInfo,
        merchantAccount: MerchantAccount?
    ) {
        // The OTA controller takes its target as a Hashtable with string keys: the vendor and app
        // credentials, the requested firmware version and the FIRMWARE target type.
        val targetId = Hashtable<String, Any>()
        targetId["vendorID"] = "<vendor-id>"
        targetId["appID"] = "<app-id>"
        targetId["vendorSecret"] = "<vendor-secret>"
        targetId["appSecret"] = "<app-secret>"
        targetId["firmwareVersion"] = targetVersion
        targetId["targetVersionType"] = BBDeviceOTAController.TargetVersionType.FIRMWARE

        try {
            // With a null otaController the call is skipped and no error is reported.
            otaController?.setTargetVersionWithData(targetId)
        } catch (e: Exception) {
            logger.e("Exception thrown while setting target version: ${e.localizedMessage}")
            // Any exception becomes a firmware update error with code 1508. The localized message
            // is used when present, otherwise a fixed fallback message.
            firmwareUpdateErrored(
                GeneralError(
                    e.localizedMessage ?: "Error setting firmware target version.",
                    1508
                )
            )
        }
    }

    /**
     * Builds the start EMV data as the base class does, then sets the online
     * process and final confirm timeouts to 120.
     *
     * @param checkCardMode used to check the card.
     * @param amount for the transaction.
     */
    override fun buildStartEmvHash(
        checkCardMode: BBDeviceController.CheckCardMode,
        amount: Amount
    ) {
        // The base class fills startEmvData first, and the two timeouts are then added or
        // overwritten on top of it.
        super.buildStartEmvHash(checkCardMode, amount)

        // If the base class left startEmvData null, it stays null and no timeouts are set.
        startEmvData = startEmvData?.toMutableMap()?.apply {
            putAll(
                mapOf(
                    "onlineProcessTimeout" to "120",
                    "finalConfirmTimeout" to "120"
                )
            )
        }
    }

    /** @see [BaseCardReader.disconnect] */
    override fun disconnect(isQuiet: Boolean) {
        logger.d("called disconnect (isQuiet=$isQuiet)")

        controller.disconnectBT()

        // disconnectBT always runs, and only a non-quiet disconnect reports readerDisconnected.
        if (!isQuiet) {
            readerDisconnected(false)
        }
    }

    /** Auto config is not used for this reader, so this does nothing. */
    override fun runAutoConfig() {
    }
}
