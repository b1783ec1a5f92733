/*
 * Single shared callback that hands each scan result list to ScanResultsCoroutine in a new
 * main-thread coroutine scope.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal object ScanResultsHandler : (List<BluetoothDevice>) -> Unit {
    override fun invoke(devices: List<BluetoothDevice>) {
        MainScope().launch {
            ScanResultsCoroutine(devices)
        }
    }
}
