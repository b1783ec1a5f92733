/*
 * Adds scanned Bluetooth devices to the communicator's available card readers without selecting
 * any.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice

internal suspend fun ScanResultsCoroutine(devices: List<BluetoothDevice>) {
    CardReaderCommunicatorImpl.availableCardReaders.addCardReaders(bluetoothDevices = devices)
}
