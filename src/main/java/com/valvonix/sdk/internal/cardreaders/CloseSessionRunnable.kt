package com.valvonix.sdk.internal.cardreaders

import android.content.Context
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent
import com.valvonix.sdk.internal.interfaces.PostDisconnectRunnable

/**
 * CloseSessionRunnable reports the given event to the state manager once the disconnect has completed.
 */
internal class CloseSessionRunnable(private val context: Context, private val event: CardReaderCommunicatorStateEvent) : PostDisconnectRunnable {
    override fun run() {
        // Extras and merchant account are not supplied, so the handler receives null extras and
        // the default merchant account.
        CardReaderCommunicatorImpl.cardReaderCommunicatorStateManager.reportEvent(context = context, extras = null, event = event)
    }

    /**
     * Unlike ConnectionRunnable, this runnable reports no delay.
     */
    override fun getShouldDelay(): Boolean = false

    override fun toString(): String {
        return "Close Session"
    }
}
