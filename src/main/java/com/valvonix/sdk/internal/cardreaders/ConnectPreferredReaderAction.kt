/*
 * Function object that starts connecting to the preferred reader with its stored context.
 */
package com.valvonix.sdk.internal.cardreaders

import android.content.Context

internal class ConnectPreferredReaderAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        CardReaderCommunicatorImpl.connectToPreferredReader(context)
    }
}
