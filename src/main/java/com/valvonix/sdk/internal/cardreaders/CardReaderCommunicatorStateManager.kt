/*
 * Tracks the card reader communicator's state as a table-driven state machine held in one shared
 * object. After every transition, the allowed next states for the new state are rebuilt as
 * StateRequirement entries. reportEvent asks those entries, in table order, whether the event lets
 * the machine move, and transitions on the first one that accepts. It then logs the outcome and
 * notifies the optional handler, whether or not the move succeeded.
 */
package com.valvonix.sdk.internal.cardreaders

import android.content.Context
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.internal.cardreaders.statemachine.StateRequirement
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicatorStateManagerActionHandler

object CardReaderCommunicatorStateManager {

    /**
     * Receives every reportEvent outcome, successful or not; when null, events still change state
     * but nothing is notified.
     */
    var handler: CardReaderCommunicatorStateManagerActionHandler? = null

    /**
     * Candidate moves out of the current state, in the order getPossibleStates lists them;
     * replaced on every transition.
     */
    private var mPossibleStates: MutableList<StateRequirement> = mutableListOf()

    /**
     * Only transitionTo writes this, so it always matches the current contents of mPossibleStates.
     */
    var state = CardReaderCommunicatorState.IDLE
        private set

    init {
        mPossibleStates = getPossibleStates(CardReaderCommunicatorState.IDLE).map {
            StateRequirement(it)
        }.toMutableList()
        transitionTo(state = CardReaderCommunicatorState.IDLE)
    }

    /**
     * Returns the target of the first candidate that accepts the event, so list order decides
     * between several matches; null when none accepts, including when the list is empty.
     */
    private fun getNextState(event: CardReaderCommunicatorStateEvent): CardReaderCommunicatorState? {
        Logger.d("possibleStates=$mPossibleStates")
        return mPossibleStates.firstOrNull { it.canMoveToState(event = event) }?.getNextState()
    }

    /**
     * For example, IDLE allows IDLE_UTILITIES then IDLE_TRANSACTION, and CONNECTED_UTILITIES may
     * move to itself. Any state without a branch here gets an empty list, after which no event can
     * move the machine.
     */
    private fun getPossibleStates(state: CardReaderCommunicatorState): List<CardReaderCommunicatorState> {
        Logger.d("getting possible states for state=$state")
        return when (state) {
            CardReaderCommunicatorState.IDLE -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_UTILITIES,
                    CardReaderCommunicatorState.IDLE_TRANSACTION
                )
            }
            CardReaderCommunicatorState.IDLE_UTILITIES -> {
                listOf(
                    CardReaderCommunicatorState.IDLE,
                    CardReaderCommunicatorState.CONNECTING_UTILITIES,
                    CardReaderCommunicatorState.LOCKED_UTILITIES,
                    CardReaderCommunicatorState.IDLE_TRANSACTION
                )
            }
            CardReaderCommunicatorState.CONNECTING_UTILITIES -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_UTILITIES,
                    CardReaderCommunicatorState.CONNECTED_UTILITIES,
                    CardReaderCommunicatorState.CONNECTING_TRANSACTION
                )
            }
            CardReaderCommunicatorState.CONNECTED_UTILITIES -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_UTILITIES,
                    CardReaderCommunicatorState.CONNECTED_UTILITIES,
                    CardReaderCommunicatorState.LOCKED_UTILITIES,
                    CardReaderCommunicatorState.CONNECTED_TRANSACTION
                )
            }
            CardReaderCommunicatorState.LOCKED_UTILITIES -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_UTILITIES,
                    CardReaderCommunicatorState.CONNECTED_UTILITIES
                )
            }
            CardReaderCommunicatorState.IDLE_TRANSACTION -> {
                listOf(
                    CardReaderCommunicatorState.IDLE,
                    CardReaderCommunicatorState.CONNECTING_TRANSACTION
                )
            }
            CardReaderCommunicatorState.CONNECTING_TRANSACTION -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_TRANSACTION,
                    CardReaderCommunicatorState.CONNECTED_TRANSACTION
                )
            }
            CardReaderCommunicatorState.CONNECTED_TRANSACTION -> {
                listOf(
                    CardReaderCommunicatorState.IDLE_TRANSACTION,
                    CardReaderCommunicatorState.CONNECTED_UTILITIES
                )
            }
            else -> listOf()
        }
    }

    private fun logResults(
        isSuccess: Boolean,
        event: CardReaderCommunicatorStateEvent,
        currentState: CardReaderCommunicatorState,
        nextState: CardReaderCommunicatorState
    ) {
        val message = "CardReaderCommunicatorStateManager logResults( isSuccess=$isSuccess " +
                "event=$event currentState=$currentState nextState=$nextState )"
        if (isSuccess) Logger.d(message)
        else Logger.e(message)
    }

    /**
     * Sets the state first and then replaces the candidate list with that state's entries, so the
     * next getNextState only considers moves out of the new state.
     */
    private fun transitionTo(state: CardReaderCommunicatorState) {
        this.state = state
        mPossibleStates.clear()
        getPossibleStates(
            state = this.state
        ).map {
            StateRequirement(it)
        }.let {
            mPossibleStates.addAll(elements = it)
        }
    }

    fun reportEvent(
        context: Context,
        extras: Map<String, Any?>?,
        event: CardReaderCommunicatorStateEvent,
        merchantAccount: MerchantAccount? = null
    ) {
        // Captured before any transition so the log shows where the event started.
        val currentState = state
        val nextState = getNextState(
            event = event
        )
        // A null next state changes nothing and leaves isSuccess false; e.g. in IDLE, an event
        // neither candidate accepts keeps the state at IDLE.
        var isSuccess = false
        nextState?.let {
            transitionTo(state = it)
            isSuccess = true
        }
        logResults(
            isSuccess = isSuccess,
            event = event,
            currentState = currentState,
            nextState = state
        )
        // Called on success and failure alike with the state after the attempt, which on failure
        // is the unchanged current state; context, extras and merchantAccount are only passed
        // through here.
        handler?.onCompleted(
            context,
            isSuccess,
            state,
            extras,
            event,
            merchantAccount
        )
    }
}
