/*
 * Acts as a gate that decides whether a requested communicator action is allowed in the current
 * communicator state. It reads the state from a replaceable state manager reference, which
 * defaults to the CardReaderCommunicatorStateManager object, and checks each event group against
 * its own condition on that state. It holds no other state, so callers must ask before acting each
 * time.
 */
package com.valvonix.sdk.internal.cardreaders

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorGatekeeperEvent
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState

internal object CardReaderCommunicatorGatekeeper {
    /**
     * A var so that another state manager instance of this type can be supplied in place of the
     * default object.
     */
    internal var cardReaderCommunicatorStateManager: CardReaderCommunicatorStateManager = CardReaderCommunicatorStateManager

    fun canPerformAction(event: CardReaderCommunicatorGatekeeperEvent): Boolean {
        Logger.v("called canPerformAction (event=$event)")

        // Read once, so the decision and the completion log use the same state snapshot.
        val state = cardReaderCommunicatorStateManager.state

        // The when expression has no else branch, so adding a gatekeeper event constant will not
        // compile until it is given a rule here.
        val isStateValid = when (event) {
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SELECT_CARD_READER,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SCAN_BLUETOOTH_CARD_READERS,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_BEGIN,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_UPDATE_REACHABILITY,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_CREDENTIALS_REFRESH ->
                state.isInTransactionMode

            // These actions act on a transaction already in progress, so they require exactly
            // CONNECTED_TRANSACTION, not just transaction mode.
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SELECT_CARD_AID,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_CANCEL_TRANSACTION,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_FINISH_PROCESSING,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_FINISH_TRANSACTION,
            CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_DISPLAY_MESSAGE ->
                state === CardReaderCommunicatorState.CONNECTED_TRANSACTION

            CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_SELECT_CARD_READER,
            CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_SCAN_BLUETOOTH_CARD_READERS ->
                state.isInUtilitiesMode

            CardReaderCommunicatorGatekeeperEvent.READER_REQUEST_DISPLAY_MESSAGE ->
                state.isConnected

            // Firmware updates are allowed only in LOCKED_UTILITIES, which is stricter than the
            // utilities-mode check above.
            CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_FIRMWARE_UPDATE ->
                state === CardReaderCommunicatorState.LOCKED_UTILITIES
        }

        Logger.v("completed canPerformAction (event=$event): state=$state isValid=$isStateValid")

        return isStateValid
    }
}
