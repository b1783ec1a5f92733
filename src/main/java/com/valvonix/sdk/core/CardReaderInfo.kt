/*
 * Read-only description of a card reader: firmware and any pending update, serial number, battery,
 * model, type and Bluetooth device. Gson converts it through CardReaderInfoTypeAdapter, named in
 * the annotation.
 */
package com.valvonix.sdk.core

import android.bluetooth.BluetoothDevice
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.core.internal.serialization.CardReaderInfoTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CardReaderInfoTypeAdapter::class)
interface CardReaderInfo {
    val firmwareVersion: String?

    val firmwareNeedsUpdate: Boolean

    /**
     * Nothing here ties this to firmwareNeedsUpdate, so it may be null even while that flag is
     * true.
     */
    val firmwareUpdate: FirmwareUpdate?

    val serialNumber: String?

    val batteryStatus: BatteryStatus?

    val name: String?

    val cardReaderModel: CardReaderModel?

    val hardwareVariant: String?

    val bluetoothDevice: BluetoothDevice?

    val metadata: Map<String, Any?>?

    val cardReaderType: CardReaderType?
}
