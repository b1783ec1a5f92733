/*
 * Runs as a post-disconnect step that makes the given reader active, marks it CONNECTING and then
 * starts the connection path for its type. Audio jack readers go to the communicator's audio jack
 * attempt. Bluetooth readers get a manager chosen by model and are connected with the merchant
 * account; when there is no Bluetooth device, the communicator disconnects instead. getShouldDelay
 * returns true for this step.
 */
package com.valvonix.sdk.internal.cardreaders

import android.content.Context
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.cardreaders.ingenico.BaseIngenicoCardReader
import com.valvonix.sdk.internal.interfaces.PostDisconnectRunnable
import com.valvonix.sdk.internal.utils.CardReaderList

/**
 * ConnectionRunnable connects to the given card reader according to its connection type.
 */
internal class ConnectionRunnable(
    private val cardReaderInfo: BaseCardReaderInfo,
    private val cardReaderModel: CardReaderModel,
    private val merchantAccount: MerchantAccount,
    private val context: Context
) : PostDisconnectRunnable {
    override fun run() {
        CardReaderCommunicatorImpl.logger.d(
            "running connect: cardReaderInfo=\"${cardReaderInfo.name}\" cardReaderModel=$cardReaderModel " +
                    "merchantAccount=$merchantAccount"
        )
        // The active reader and its CONNECTING state are set before the type check, so they stay
        // set even for types the when ignores.
        CardReaderCommunicatorImpl.setActiveCardReader(cardReaderInfo)
        CardReaderCommunicatorImpl.activeCardReaderState = CardReaderList.CardReaderState.CONNECTING
        when (cardReaderInfo.cardReaderType) {
            CardReaderType.AUDIO_JACK -> {
                CardReaderCommunicatorImpl.attemptConnectToAudioJackReader(context = context)
            }
            CardReaderType.BLUETOOTH -> {
                val bluetoothDevice = cardReaderInfo.bluetoothDevice
                val baseCardReaderInfo = cardReaderInfo
                val merchantAccount1 = merchantAccount
                CardReaderCommunicatorImpl.logger.d("bluetoothDevice=$bluetoothDevice")
                if (bluetoothDevice != null) {
                    // The manager is picked from the reader info's own model, not from the
                    // cardReaderModel constructor argument, which is only logged. B200 and B250
                    // share B2xxCardReader, B350 uses BaseIngenicoCardReader, and any other model
                    // gets null, so the connect call below does nothing.
                    baseCardReaderInfo.cardReaderModel.let {
                        CardReaderCommunicatorImpl.activeCardReader?.cardReaderManager = when (it) {
                            CardReaderModel.B200,
                            CardReaderModel.B250 -> {
                                B2xxCardReader(context, CardReaderCommunicatorImpl)
                            }
                            CardReaderModel.B350 -> {
                                BaseIngenicoCardReader(context, CardReaderCommunicatorImpl)
                            }
                            else -> null
                        }
                    }
                    CardReaderCommunicatorImpl.activeCardReader?.cardReaderManager?.connect(
                        bluetoothDevice,
                        merchantAccount1
                    )
                } else {
                    // With no Bluetooth device to connect, the communicator disconnects with
                    // shouldSilence set to false.
                    CardReaderCommunicatorImpl.disconnectFromCardReader(shouldSilence = false)
                }
            }
            else -> Unit
        }
    }

    override fun getShouldDelay(): Boolean = true
    override fun toString(): String {
        return "Connect Action: cardReaderInfo=\"${cardReaderInfo.name}\" cardReaderModel=$cardReaderModel"
    }
}
