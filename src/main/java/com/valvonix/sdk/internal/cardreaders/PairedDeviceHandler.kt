package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.valvonix.sdk.internal.interfaces.PostDisconnectRunnable

/**
 * PairedDeviceHandler posts the runnable on the main thread shortly after a device has been paired.
 */
internal class PairedDeviceHandler(private val runnable: PostDisconnectRunnable) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        CardReaderCommunicatorImpl.logger.i("paired")
        // A new main-looper Handler per call; the runnable runs on the main thread about 1000 ms
        // after pairing.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 1000)
    }
}
