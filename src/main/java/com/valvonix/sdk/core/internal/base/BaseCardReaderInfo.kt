package com.valvonix.sdk.core.internal.base

import android.bluetooth.BluetoothDevice

import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.interfaces.FirmwareUpdate

/**
 * Base internal implementation of card reader information.
 */
internal data class BaseCardReaderInfo(
    override val name: String?,
    override val cardReaderType: CardReaderType?,
    override val cardReaderModel: CardReaderModel?,
    override val metadata: Map<String, Any?>?,
    override val batteryStatus: BatteryStatus?,
    override val bluetoothDevice: BluetoothDevice?,
    override val firmwareVersion: String?,
    override val firmwareNeedsUpdate: Boolean,
    override var firmwareUpdate: FirmwareUpdate?,
    override val hardwareVariant: String?,
    override val serialNumber: String?
) : CardReaderInfo
