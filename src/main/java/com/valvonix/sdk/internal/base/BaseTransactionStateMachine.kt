/*
 * Tracks a transaction's internal state and moves it along a fixed transition table when events
 * are reported. Each time the state is set, onStateUpdate rebuilds the candidate State objects
 * from getPossibleStates. It then feeds the candidates that state's own manager-report event
 * through reportEvent without notifying, so one accepted transition can trigger the next.
 * getResult asks the candidates in list order and settles on one outcome. Only the public
 * reportEvent logs that outcome and tells the listener, and the current state, the candidate list
 * and the listener are shared by all of these paths.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.InternalTransactionState.*
import com.valvonix.sdk.internal.enums.TransactionEvent
import com.valvonix.sdk.internal.enums.TransactionEventResult
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine
import com.valvonix.sdk.internal.transactionstatemachine.State

/**
 * The initial state defaults to UNKNOWN, whose only candidate is PENDING_CARD_INPUT; the init
 * block applies it through onStateUpdate.
 */
internal class BaseTransactionStateMachine(
	initialState: InternalTransactionState = InternalTransactionState.UNKNOWN,
): TransactionStateMachine<InternalTransactionState, TransactionEvent> {

	/**
	 * Setting a listener re-runs onStateUpdate on the unchanged state, rebuilding the candidates
	 * and silently re-reporting its event, so this alone may advance the state. The null
	 * initializer writes the field directly and skips this setter.
	 */
	private var currentListener: TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent>? = null
		set(value) {
			field = value
			onStateUpdate(currentState)
		}
	/**
	 * Candidates for the next state; null until the init block first runs onStateUpdate, and an
	 * empty list for completed states.
	 */
	private var possibleStates: List<State>? = null
	/**
	 * Every later assignment goes through the setter, which recomputes candidates and may recurse
	 * into further silent transitions before the assignment returns; the initializer itself
	 * bypasses the setter.
	 */
	private var currentState: InternalTransactionState = initialState
		private set(value) {
			field = value
			onStateUpdate(value)
		}

	/**
	 * Needed because property initializers skip the setters; without it possibleStates would stay
	 * null and every event would come back INVALID until a listener is set.
	 */
	init {
		onStateUpdate(currentState)
	}

	override fun getListener(): TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent>? = currentListener

	override fun setListener(listener: TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent>?) {
		currentListener = listener
	}

	override fun getState(): InternalTransactionState = currentState

	private fun logResults(
		event: TransactionEvent,
		result: TransactionEventResult,
		currentState: InternalTransactionState,
		nextState: InternalTransactionState,
	) {
		// The map's toString gives one line such as {event=..., result=..., currentState=...,
		// nextState=...}; only the two valid outcomes log at debug level, and anything else, e.g.
		// INVALID, logs as an error.
		mapOf(
			"event" to event,
			"result" to result,
			"currentState" to currentState,
			"nextState" to nextState
		).toString().also {
			if (result == TransactionEventResult.VALID_STATE_CHANGE || result == TransactionEventResult.VALID_NO_CHANGE) {
				Logger.d(it)
			} else {
				Logger.e(it)
			}
		}
	}

	/**
	 * Maps each state to the event it reports about itself on entry; the when covers every state,
	 * so grouped states such as all COMPLETED_* share one event.
	 */
	private fun getEventForState(state: InternalTransactionState): TransactionEvent = when(state) {
			UNKNOWN -> TransactionEvent.MANAGER_REPORT_UNKNOWN
			PENDING_CARD_INPUT -> TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT
			PENDING_ADJUSTMENT_KEYED_ENCRYPTED -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_ENCRYPTED
			PENDING_ADJUSTMENT_KEYED_UNENCRYPTED -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_UNENCRYPTED
			PENDING_ADJUSTMENT_SWIPE -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_SWIPE
			PENDING_ADJUSTMENT_DIP -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_DIP
			PENDING_ADJUSTMENT_TAP -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_TAP
			PENDING_ADJUSTMENT_QUICK_CHIP -> TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_QUICK_CHIP
			PENDING_PROCESS_OPTION_KEYED_ENCRYPTED -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_ENCRYPTED
			PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED
			PENDING_PROCESS_OPTION_SWIPE -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_SWIPE
			PENDING_PROCESS_OPTION_DIP -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP
			PENDING_PROCESS_OPTION_TAP -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_TAP
			PENDING_PROCESS_OPTION_QUICK_CHIP -> TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_QUICK_CHIP
			PROCESSING_KEYED, PROCESSING_SWIPE, PROCESSING_DIP, PROCESSING_DECLINED, PROCESSING_TAP, PROCESSING_QUICK_CHIP -> TransactionEvent.MANAGER_REPORT_PROCESSING
			CONFIRMING_DIP, CONFIRMING_TAP -> TransactionEvent.MANAGER_REPORT_CONFIRMING
			PENDING_CVM_KEYED, PENDING_CVM_SWIPE, PENDING_CVM_DIP, PENDING_CVM_TAP, PENDING_CVM_QUICK_CHIP -> TransactionEvent.MANAGER_REPORT_PENDING_CVM
			DEFERRED_KEYED -> TransactionEvent.MANAGER_REPORT_DEFERRED_KEYED
			DEFERRED_SWIPE -> TransactionEvent.MANAGER_REPORT_DEFERRED_SWIPED
			COMPLETED_KEYED_APPROVED, COMPLETED_KEYED_DECLINED, COMPLETED_KEYED_ERRORED, COMPLETED_KEYED_CANCELED,
			COMPLETED_SWIPE_APPROVED, COMPLETED_SWIPE_DECLINED, COMPLETED_SWIPE_ERRORED, COMPLETED_SWIPE_CANCELED,
			COMPLETED_DIP_APPROVED, COMPLETED_DIP_DECLINED, COMPLETED_DIP_TERMINAL_DECLINED, COMPLETED_DIP_ERRORED, COMPLETED_DIP_CANCELED,
			COMPLETED_TAP_APPROVED, COMPLETED_TAP_DECLINED, COMPLETED_TAP_ERRORED, COMPLETED_TAP_CANCELED,
			COMPLETED_QUICK_CHIP_APPROVED, COMPLETED_QUICK_CHIP_ERRORED, COMPLETED_QUICK_CHIP_DECLINED, COMPLETED_QUICK_CHIP_CANCELED,
			COMPLETED_GENERAL_ERRORED -> TransactionEvent.MANAGER_REPORT_COMPLETED
		}

	/**
	 * Retrieve next possible states based on the given state
	 */
	private fun getPossibleStates(state: InternalTransactionState): List<InternalTransactionState> = when(state) {
			// Transition table in which list order matters, because getResult stops at the first
			// accepting candidate. States not listed, the COMPLETED_* ones, fall to an empty list,
			// so from them getResult finds nothing, returns INVALID and keeps the state.
			UNKNOWN -> listOf(PENDING_CARD_INPUT)
			PENDING_CARD_INPUT -> listOf(PENDING_ADJUSTMENT_KEYED_ENCRYPTED, PENDING_ADJUSTMENT_KEYED_UNENCRYPTED, PENDING_ADJUSTMENT_SWIPE, PENDING_ADJUSTMENT_DIP, PENDING_ADJUSTMENT_TAP, PENDING_ADJUSTMENT_QUICK_CHIP, PENDING_PROCESS_OPTION_KEYED_ENCRYPTED, PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED, PENDING_PROCESS_OPTION_SWIPE, PENDING_PROCESS_OPTION_DIP, PENDING_PROCESS_OPTION_TAP, PENDING_PROCESS_OPTION_QUICK_CHIP, PROCESSING_DECLINED, COMPLETED_DIP_DECLINED, COMPLETED_TAP_DECLINED, COMPLETED_GENERAL_ERRORED)
			// DEFERRED_KEYED shares this row, so a deferred keyed transaction returns to
			// PENDING_PROCESS_OPTION_KEYED_ENCRYPTED, which lists DEFERRED_KEYED again; swipe does
			// the same below.
			PENDING_ADJUSTMENT_KEYED_ENCRYPTED, DEFERRED_KEYED -> listOf(PENDING_PROCESS_OPTION_KEYED_ENCRYPTED)
			PENDING_ADJUSTMENT_KEYED_UNENCRYPTED -> listOf(PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED)
			PENDING_ADJUSTMENT_SWIPE, DEFERRED_SWIPE -> listOf(PENDING_PROCESS_OPTION_SWIPE)
			PENDING_ADJUSTMENT_DIP -> listOf(PENDING_PROCESS_OPTION_DIP, COMPLETED_DIP_ERRORED)
			PENDING_ADJUSTMENT_TAP -> listOf(PENDING_PROCESS_OPTION_TAP, COMPLETED_TAP_ERRORED)
			PENDING_ADJUSTMENT_QUICK_CHIP -> listOf(PENDING_PROCESS_OPTION_QUICK_CHIP)
			PENDING_PROCESS_OPTION_KEYED_ENCRYPTED -> listOf(PROCESSING_KEYED, COMPLETED_KEYED_ERRORED, COMPLETED_KEYED_CANCELED, DEFERRED_KEYED)
			PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED -> listOf(PROCESSING_KEYED, COMPLETED_KEYED_ERRORED, COMPLETED_KEYED_CANCELED)
			PENDING_PROCESS_OPTION_SWIPE -> listOf(PROCESSING_SWIPE, COMPLETED_SWIPE_ERRORED, COMPLETED_SWIPE_CANCELED, DEFERRED_SWIPE)
			PENDING_PROCESS_OPTION_DIP -> listOf(PROCESSING_DIP, COMPLETED_DIP_ERRORED, COMPLETED_DIP_CANCELED)
			PENDING_PROCESS_OPTION_TAP -> listOf(PROCESSING_TAP, COMPLETED_TAP_ERRORED, COMPLETED_TAP_CANCELED)
			PENDING_PROCESS_OPTION_QUICK_CHIP -> listOf(PROCESSING_QUICK_CHIP, COMPLETED_QUICK_CHIP_ERRORED, COMPLETED_QUICK_CHIP_CANCELED)
			PROCESSING_KEYED -> listOf(PENDING_CVM_KEYED, COMPLETED_KEYED_DECLINED, COMPLETED_KEYED_ERRORED)
			PROCESSING_SWIPE -> listOf(PENDING_CVM_SWIPE, COMPLETED_SWIPE_DECLINED, COMPLETED_SWIPE_ERRORED)
			PROCESSING_DIP -> listOf(CONFIRMING_DIP, COMPLETED_DIP_DECLINED, COMPLETED_DIP_TERMINAL_DECLINED, COMPLETED_DIP_ERRORED)
			PROCESSING_DECLINED -> listOf(COMPLETED_DIP_DECLINED, COMPLETED_TAP_DECLINED)
			PROCESSING_TAP -> listOf(CONFIRMING_TAP, COMPLETED_TAP_DECLINED, COMPLETED_TAP_ERRORED, PENDING_CVM_TAP)
			PROCESSING_QUICK_CHIP -> listOf(PENDING_CVM_QUICK_CHIP, COMPLETED_QUICK_CHIP_DECLINED, COMPLETED_QUICK_CHIP_ERRORED)
			CONFIRMING_DIP -> listOf(PENDING_CVM_DIP, COMPLETED_DIP_ERRORED)
			CONFIRMING_TAP -> listOf(PENDING_CVM_TAP, COMPLETED_TAP_ERRORED)
			PENDING_CVM_KEYED -> listOf(COMPLETED_KEYED_APPROVED)
			PENDING_CVM_SWIPE -> listOf(COMPLETED_SWIPE_APPROVED)
			PENDING_CVM_DIP -> listOf(COMPLETED_DIP_APPROVED)
			PENDING_CVM_TAP -> listOf(COMPLETED_TAP_APPROVED)
			PENDING_CVM_QUICK_CHIP -> listOf(COMPLETED_QUICK_CHIP_APPROVED)
			else -> listOf()
		}

	/**
	 * Hands the chosen result and target state to the callback rather than returning them.
	 */
	private fun getResult(
		event: TransactionEvent,
		callback: (TransactionEventResult, InternalTransactionState) -> Unit,
	) {
		// Starts at INVALID, so a candidate answering INVALID, or anything of no higher priority,
		// never replaces it.
		var result = TransactionEventResult.INVALID
		val firstValidState = possibleStates?.firstNotNullOfOrNull {
			val eventResult = it.canMoveToState(event)
			// A result is kept only when its priority is strictly higher than the best so far, so
			// on ties the earlier candidate wins. The search stops at the first candidate that
			// raises the priority with VALID_STATE_CHANGE. For example, if the first gives
			// VALID_NO_CHANGE and the second VALID_STATE_CHANGE of higher priority, the second's
			// state becomes the target and later candidates are not asked.
			if (eventResult.priority > result.priority) {
				result = eventResult
				if (result == TransactionEventResult.VALID_STATE_CHANGE) {
					it
				} else {
					null
				}
			} else {
				null
			}
		}
		// Without a state change the target falls back to the current state, so callers receive
		// the unchanged state.
		val nextState = firstValidState?.state ?: currentState
		callback(result, nextState)
	}

	private fun onStateUpdate(state: InternalTransactionState) {
		// Rebuilt before the self-report so that event is judged against the new state's
		// successors.
		possibleStates = getPossibleStates(state).map { State(it) }
		// Reports silently: an accepted move sets currentState again and recurses, chaining until
		// no candidate accepts the new state's own report event.
		getEventForState(state).let { reportEvent(it, false) }
	}

	private fun reportEvent(event: TransactionEvent, notify: Boolean) {
		// Captured first because the setter may move currentState, and the log needs the state the
		// event was judged from.
		val stateBefore = currentState
		getResult(event) { result, state ->
			if (result == TransactionEventResult.VALID_STATE_CHANGE) {
				// The assignment runs the whole cascade first, so when the listener below is
				// called, getState() may already be past the state it is handed.
				this.currentState = state
			}
			if (notify) {
				logResults(event, result, stateBefore, state)
				// The listener gets the direct target of this event or the unchanged state, plus
				// the result and event; the silent self-reports notify nobody.
				currentListener?.onStateEvent(state, result, event)
			}
		}
	}

	/**
	 * The only public entry for events and the only path that logs and notifies.
	 */
	override fun reportEvent(event: TransactionEvent) = reportEvent(event, true)

}
