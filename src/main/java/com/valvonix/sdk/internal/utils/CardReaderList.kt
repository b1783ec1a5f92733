/*
 * Keeps the list of card readers on offer, which one is active and its connection state, and hands
 * the list to one listener whenever it changes. Readers come in through addCardReader, either
 * directly or through addCardReaders and the audio-jack helpers. Bluetooth B200 entries are
 * matched by name, and a classic device type wins over a dual one. setup attaches the listener and
 * cleanup detaches it and empties everything. The state can only change while a reader is active.
 */
package com.valvonix.sdk.internal.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.ExtensionsKt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CardReaderList {
    private var mListener: CardReaderListListener? = null
    private val mAvailableCardReaders = mutableListOf<BaseCardReaderInfo>()

    /**
     * A non-null value that is not an audio-jack reader is taken only if it is already in the
     * list. Otherwise the field keeps its old value and an error is logged.
     */
    var activeCardReader: BaseCardReaderInfo? = null
        set(value) {
            if (value == null) {
                // state is reset while the old reader is still set, so the state setter accepts it
                activeCardReaderState = CardReaderState.DISCONNECTED
                field = null
            } else {
                if (!(value.cardReaderType == CardReaderType.AUDIO_JACK) && !mAvailableCardReaders.contains(value)) {
                    Logger.e("reader not in list! cardReaderInfo=$value")
                } else {
                    field = value
                }
                logCardReaders()
            }
        }

    var activeCardReaderState: CardReaderState = CardReaderState.DISCONNECTED
        set(value) {
            // The new state is dropped while no reader is active, so after a reset it stays
            // DISCONNECTED. The log line is written either way.
            activeCardReader?.let {
                field = value
            }
            logCardReaders()
        }

    /**
     * A B200 whose device is null, or of any type other than classic or dual, matches neither
     * branch and is never added.
     */
    @SuppressLint("MissingPermission")
    suspend fun handleB200Additions(cardReaderInfo: BaseCardReaderInfo) {
        // A classic B200 replaces any dual instance with the same name
        if (cardReaderInfo.bluetoothDevice?.type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            if (mAvailableCardReaders.removeAll { existing -> isB200WithMatchingNameAndType(existing, cardReaderInfo, BluetoothDevice.DEVICE_TYPE_DUAL) }) {
                Logger.d("removed existing B200 Dual device")

                onListUpdated()
            }

            addReaderIfNotInList(cardReaderInfo)

        } else if (cardReaderInfo.bluetoothDevice?.type == BluetoothDevice.DEVICE_TYPE_DUAL) {
            // Wait 5 seconds, then add the dual instance only if no classic instance with the same name is in the list
            delay(5000)

            // The list is searched only after the delay, so a classic entry added during those 5
            // seconds stops this dual entry from being added.
            val b200Classic = mAvailableCardReaders.find { existing -> isB200WithMatchingNameAndType(existing, cardReaderInfo, BluetoothDevice.DEVICE_TYPE_CLASSIC)}

            Logger.d("Checking for existing classic B200 (${cardReaderInfo.name} after delay")

            if (b200Classic == null) {
                addReaderIfNotInList(cardReaderInfo)

            } else {
                Logger.d("Found existing classic B200, not adding dual")

            }

        }

    }

    private fun addReaderIfNotInList(cardReaderInfo: BaseCardReaderInfo) {
        // Duplicates are judged by BaseCardReaderInfo equality. A repeat add neither changes the
        // list nor notifies the listener.
        if (!mAvailableCardReaders.contains(cardReaderInfo)) {
            mAvailableCardReaders.add(cardReaderInfo)
            Logger.d("added cardReaderInfo=$cardReaderInfo")

            onListUpdated()
        }
    }

    @SuppressLint("MissingPermission")
    private fun isB200WithMatchingNameAndType(
        existing: BaseCardReaderInfo,
        cardReaderInfo: BaseCardReaderInfo,
        bluetoothType: Int
    ): Boolean {
        // Names are compared with ==, so two devices whose names are both null also count as a
        // match.
        return (existing.bluetoothDevice?.name == cardReaderInfo.bluetoothDevice?.name) &&
                existing.cardReaderModel == CardReaderModel.B200 &&
                existing.bluetoothDevice?.type == bluetoothType
    }

    private fun logCardReaders() {
        Logger.d(
            "activeCardReaderState=$activeCardReaderState activeCardReader=$activeCardReader" +
                    " availableCardReaders=$mAvailableCardReaders"
        )
    }

    private fun onListUpdated() {
        logCardReaders()

        // The listener receives the backing list itself, not a copy like the one toList returns.
        mListener?.onListUpdated(mAvailableCardReaders)
    }

    private fun removeCardReaders(cardReaderType: CardReaderType, forceRemoveActive: Boolean) {
        // The active reader stays unless forceRemoveActive is set. The listener is told only when
        // something was actually removed.
        val removedList = mAvailableCardReaders
            .filter { it.cardReaderType == cardReaderType && (it != activeCardReader || forceRemoveActive) }
        Logger.d("removing card readers (type=$cardReaderType): $removedList")

        if (mAvailableCardReaders.removeAll(removedList)) {
            onListUpdated()
        }
    }

    fun addAudioJackCardReader() {
        // The explicit onListUpdated below is needed because the audio-jack branch of
        // addCardReader adds without notifying.
        MainScope().launch {
            val cardReaderInfo = BaseCardReaderInfo(
                "Audio Jack Input",
                CardReaderType.AUDIO_JACK,
                CardReaderModel.UNKNOWN,
                null,
                null
            )
            addCardReader(cardReaderInfo)

            onListUpdated()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun addCardReader(cardReaderInfo: BaseCardReaderInfo) {
        when (cardReaderInfo.cardReaderType) {
            CardReaderType.AUDIO_JACK -> {
                removeCardReaders(CardReaderType.AUDIO_JACK, false)

                // Audio-jack readers go to the front. A non-forced removal keeps an active
                // audio-jack reader, so the list can then hold two of them.
                mAvailableCardReaders.add(0, cardReaderInfo)
                Logger.d("added cardReaderInfo=$cardReaderInfo")
            }

            CardReaderType.BLUETOOTH -> {
                if (cardReaderInfo.cardReaderModel == CardReaderModel.B200) {
                    handleB200Additions(cardReaderInfo)
                } else {
                    addReaderIfNotInList(cardReaderInfo)
                }
            }

            else -> {
            }
        }
    }

    suspend fun addCardReaders(bluetoothDevices: List<BluetoothDevice>) {
        bluetoothDevices.forEach {
            // Devices are added one at a time, so each dual B200 holds the loop for its 5 second
            // wait. The listener is notified once more at the end.
            val cardReaderInfo = ExtensionsKt.getCardReaderInfo(it)

            addCardReader(cardReaderInfo)
        }

        onListUpdated()
    }

    fun cleanup() {
        mListener = null

        mAvailableCardReaders.clear()
        activeCardReader = null

        // The reader is already null here, so the state setter ignores this assignment. The line
        // above has already reset the state.
        activeCardReaderState = CardReaderState.DISCONNECTED
    }

    fun removeAudioJackCardReader() {
        removeCardReaders(CardReaderType.AUDIO_JACK, true)
    }

    fun setup(listener: CardReaderListListener) {
        cleanup()
        mListener = listener

        // Sends the freshly emptied list straight away.
        onListUpdated()
    }

    /**
     * Returns a snapshot copy, so callers cannot change the internal list through it.
     */
    fun toList(): List<BaseCardReaderInfo> = mAvailableCardReaders.toList()

    fun updateAudioJackCardReader(cardReaderInfo: BaseCardReaderInfo) {
        MainScope().launch {
            // A forced removal also drops an active audio-jack reader, so the new one replaces it
            // rather than sitting beside it.
            removeAudioJackCardReader()
            addCardReader(cardReaderInfo)

            onListUpdated()
        }
    }

    enum class CardReaderState {
        DISCONNECTED,

        CONNECTING,
        CONNECTED,

        CONNECTION_ERRORED,
    }

    interface CardReaderListListener {
        fun onListUpdated(availableCardReaders: List<CardReaderInfo>)
    }
}
