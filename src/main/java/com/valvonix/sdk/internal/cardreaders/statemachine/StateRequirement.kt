/*
 * Decides whether the card reader communicator may move into one target state, given the event
 * that triggered the move and the current state read from CardReaderCommunicatorStateManager. Each
 * target state has its own lookup that maps each current state to the events allowing entry.
 * getRequirements picks the lookup for the target, and canMoveToState checks whether the event is
 * in the list it returns. An empty list means no event permits the move, so unlisted current
 * states are refused. The current state is read again on every call, so the answer depends on when
 * canMoveToState runs relative to other state changes.
 */
package com.valvonix.sdk.internal.cardreaders.statemachine

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.internal.cardreaders.CardReaderCommunicatorStateManager
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent

/**
 * Each instance stands for a single candidate destination. nextState is fixed at construction, and
 * only the shared current state varies between calls.
 */
internal class StateRequirement constructor(private val nextState: CardReaderCommunicatorState) {

	/**
	 * Any target without its own branch falls to else and gets an empty list, so canMoveToState
	 * returns false for every event.
	 */
	private fun getRequirements(): List<CardReaderCommunicatorStateEvent> {
		return when (nextState) {
			CardReaderCommunicatorState.IDLE -> getRequirementsForIdle()
			CardReaderCommunicatorState.IDLE_UTILITIES -> getRequirementsForIdleUtilities()
			CardReaderCommunicatorState.CONNECTING_UTILITIES -> getRequirementsForConnectingUtilities()
			CardReaderCommunicatorState.CONNECTED_UTILITIES -> getRequirementsForConnectedUtilities()
			CardReaderCommunicatorState.LOCKED_UTILITIES -> getRequirementsForLockedUtilities()
			CardReaderCommunicatorState.IDLE_TRANSACTION -> getRequirementsForIdleTransaction()
			CardReaderCommunicatorState.CONNECTING_TRANSACTION -> getRequirementsForConnectingTransaction()
			CardReaderCommunicatorState.CONNECTED_TRANSACTION -> getRequirementsForConnectedTransaction()
			else -> listOf()
		}
	}

	/**
	 * A connected report finishes a transaction connection. An open-session request moves an
	 * already connected utilities session straight across.
	 */
	private fun getRequirementsForConnectedTransaction(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE_TRANSACTION, CardReaderCommunicatorState.CONNECTING_TRANSACTION -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTED)
			CardReaderCommunicatorState.CONNECTED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.TRANSACTION_REQUEST_OPEN_SESSION)
			else -> listOf()
		}
	}

	private fun getRequirementsForConnectedUtilities(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.CONNECTED_TRANSACTION -> listOf(CardReaderCommunicatorStateEvent.TRANSACTION_REQUEST_TRANSFER_SESSION)
			// A self-transition: a battery status request leaves the communicator in
			// CONNECTED_UTILITIES.
			CardReaderCommunicatorState.CONNECTED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.UTILITIES_REQUEST_BATTERY_STATUS)
			// Leaving LOCKED_UTILITIES accepts either a connected report or a firmware update
			// error, so a failed update still ends in CONNECTED_UTILITIES.
			CardReaderCommunicatorState.LOCKED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTED, CardReaderCommunicatorStateEvent.READER_REPORT_FIRMWARE_UPDATE_ERRORED)
			CardReaderCommunicatorState.CONNECTING_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTED)
			else -> listOf()
		}
	}

	private fun getRequirementsForConnectingTransaction(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE_TRANSACTION -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTING)
			// An open-session request switches a utilities connection still in progress over to
			// the transaction side.
			CardReaderCommunicatorState.CONNECTING_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.TRANSACTION_REQUEST_OPEN_SESSION)
			else -> listOf()
		}
	}

	private fun getRequirementsForConnectingUtilities(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTING)
			else -> listOf()
		}
	}

	/**
	 * IDLE is reachable only from the two idle states, each through the close-session request of
	 * its own mode.
	 */
	private fun getRequirementsForIdle(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.UTILITIES_REQUEST_CLOSE_SESSION)
			CardReaderCommunicatorState.IDLE_TRANSACTION -> listOf(CardReaderCommunicatorStateEvent.TRANSACTION_REQUEST_CLOSE_SESSION)
			else -> listOf()
		}
	}

	private fun getRequirementsForIdleTransaction(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE, CardReaderCommunicatorState.IDLE_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.TRANSACTION_REQUEST_OPEN_SESSION)
			// A disconnect or a connection error drops either transaction connection state back to
			// IDLE_TRANSACTION.
			CardReaderCommunicatorState.CONNECTING_TRANSACTION, CardReaderCommunicatorState.CONNECTED_TRANSACTION -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_DISCONNECTED, CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTION_ERRORED)
			else -> listOf()
		}
	}

	private fun getRequirementsForIdleUtilities(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE -> listOf(CardReaderCommunicatorStateEvent.UTILITIES_REQUEST_OPEN_SESSION)
			CardReaderCommunicatorState.CONNECTING_UTILITIES, CardReaderCommunicatorState.CONNECTED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_DISCONNECTED, CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTION_ERRORED)
			// LOCKED_UTILITIES also returns to IDLE_UTILITIES once the firmware has been updated.
			CardReaderCommunicatorState.LOCKED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.READER_REPORT_DISCONNECTED, CardReaderCommunicatorStateEvent.READER_REPORT_CONNECTION_ERRORED, CardReaderCommunicatorStateEvent.READER_REPORT_FIRMWARE_UPDATED)
			else -> listOf()
		}
	}

	/**
	 * LOCKED_UTILITIES is entered from IDLE_UTILITIES by an auto-config request, or from
	 * CONNECTED_UTILITIES by a firmware update request.
	 */
	private fun getRequirementsForLockedUtilities(): List<CardReaderCommunicatorStateEvent> {
		return when (CardReaderCommunicatorStateManager.state) {
			CardReaderCommunicatorState.IDLE_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.UTILITIES_REQUEST_AUTO_CONFIG)
			CardReaderCommunicatorState.CONNECTED_UTILITIES -> listOf(CardReaderCommunicatorStateEvent.UTILITIES_REQUEST_FIRMWARE_UPDATE)
			else -> listOf()
		}
	}

	/**
	 * Example: with nextState CONNECTED_UTILITIES and current state LOCKED_UTILITIES,
	 * READER_REPORT_FIRMWARE_UPDATE_ERRORED returns true and UTILITIES_REQUEST_BATTERY_STATUS
	 * returns false. getRequirements runs twice, once for the log and once for the check, and each
	 * run reads the current state again.
	 */
	fun canMoveToState(event: CardReaderCommunicatorStateEvent): Boolean {
		Logger.d("state=$nextState requirements=${getRequirements()}")
		return getRequirements().contains(event)
	}

	fun getNextState(): CardReaderCommunicatorState {
		return nextState
	}

	/**
	 * Prints only the target state's name, such as IDLE_UTILITIES.
	 */
	override fun toString(): String {
		return nextState.name
	}
}
