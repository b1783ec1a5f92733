/*
 * Adds newly detected Bluetooth devices to the available readers, then asks the communicator to
 * select the first reader whose name and model both equal the given info, passing the
 * communicator's merchant account. When no reader matches, nothing is selected; with null info,
 * only a reader whose name and model are both null can match.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valvonix.sdk.core.CardReaderInfo

internal suspend fun PreferredReaderSelector(
    devices: List<BluetoothDevice>,
    cardReaderInfo: CardReaderInfo?,
    context: Context
) {
    CardReaderCommunicatorImpl.logger.v("called onNewDevicesDetected: devices=$devices")
    CardReaderCommunicatorImpl.availableCardReaders.addCardReaders(bluetoothDevices = devices)
    CardReaderCommunicatorImpl.availableCardReaders.toList().firstOrNull {
        it.name == cardReaderInfo?.name &&
                it.cardReaderModel == cardReaderInfo?.cardReaderModel
    }?.let {
        val preferredActiveCardReader = it
        CardReaderCommunicatorImpl.selectPreferredCardReader(
            context = context,
            cardReaderInfo = preferredActiveCardReader,
            merchantAccount = CardReaderCommunicatorImpl.merchantAccount
        )
    }
}
