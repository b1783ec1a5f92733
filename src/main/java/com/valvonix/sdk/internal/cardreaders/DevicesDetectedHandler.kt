/*
 * On each detection callback, launches PreferredReaderSelector in a new main-thread coroutine
 * scope with the found devices, the stored reader info and the context.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valvonix.sdk.core.CardReaderInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class DevicesDetectedHandler(private val context: Context, private val info: CardReaderInfo?) : (List<BluetoothDevice>) -> Unit {
    override fun invoke(devices: List<BluetoothDevice>) {
        MainScope().launch {
            PreferredReaderSelector(devices, info, context)
        }
    }
}
