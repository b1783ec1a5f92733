/*
 * Checks the sale state machine by feeding it events with reportEvent and reading its state after
 * each one. A listener attached before the first event records one (state, result) pair for each
 * reported event, so the full list of reports can be compared. The events are ones the machine
 * accepts, events it accepts without moving, and events it rejects. Completed states are checked
 * to stay put whatever arrives.
 */
package com.valvonix.sdk.internal.base

import android.app.Application
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.InternalTransactionState.*
import com.valvonix.sdk.internal.enums.TransactionEvent
import com.valvonix.sdk.internal.enums.TransactionEvent.*
import com.valvonix.sdk.internal.enums.TransactionEventResult
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sale state machine: a dipped card goes through process option, processing, confirmation and
 * CVM to approved; a step is taken only when all of its events have arrived, and anything else
 * leaves the state where it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseTransactionStateMachineTest {

    /**
     * Records the state as it stands after each event, together with the result, for example
     * PENDING_PROCESS_OPTION_DIP with VALID_STATE_CHANGE right after the move.
     */
    private class Recorder : TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent> {
        val reports = mutableListOf<Pair<InternalTransactionState, TransactionEventResult>>()
        override fun onStateEvent(state: InternalTransactionState, transactionEventResult: TransactionEventResult, event: TransactionEvent) {
            reports += state to transactionEventResult
        }
    }

    /**
     * The listener is set before any event, so the list of reports covers every event a test
     * sends.
     */
    private fun machine(start: InternalTransactionState): Pair<BaseTransactionStateMachine, Recorder> {
        val machine = BaseTransactionStateMachine(start)
        val recorder = Recorder()
        machine.listener = recorder
        return machine to recorder
    }

    @Test
    fun dippedCardSaleIsApproved() {
        val (machine, recorder) = machine(PENDING_CARD_INPUT)

        // The dip card info alone is accepted but leaves PENDING_CARD_INPUT (VALID_NO_CHANGE).
        // Only the answer to the adjustment prompt completes that step.
        machine.reportEvent(READER_ATTACH_DIP_CARD_INFO)
        assertEquals(PENDING_CARD_INPUT, machine.state)
        machine.reportEvent(USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT)
        assertEquals(PENDING_PROCESS_OPTION_DIP, machine.state)
        machine.reportEvent(USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS)
        assertEquals(PROCESSING_DIP, machine.state)
        // Approval alone keeps PROCESSING_DIP (the VALID_NO_CHANGE entry below). The reader's
        // confirmation request is what moves on to CONFIRMING_DIP.
        machine.reportEvent(API_APPROVAL)
        machine.reportEvent(READER_REQUEST_CONFIRMATION)
        assertEquals(CONFIRMING_DIP, machine.state)
        machine.reportEvent(API_CONFIRMATION_SUCCESS)
        assertEquals(PENDING_CVM_DIP, machine.state)
        machine.reportEvent(USER_ATTACH_CVM)
        assertEquals(COMPLETED_DIP_APPROVED, machine.state)

        // Seven events give seven entries, in order. The two VALID_NO_CHANGE entries are the
        // half-finished steps, where only one of two needed events had arrived.
        assertEquals(
            listOf(
                PENDING_CARD_INPUT to TransactionEventResult.VALID_NO_CHANGE,
                PENDING_PROCESS_OPTION_DIP to TransactionEventResult.VALID_STATE_CHANGE,
                PROCESSING_DIP to TransactionEventResult.VALID_STATE_CHANGE,
                PROCESSING_DIP to TransactionEventResult.VALID_NO_CHANGE,
                CONFIRMING_DIP to TransactionEventResult.VALID_STATE_CHANGE,
                PENDING_CVM_DIP to TransactionEventResult.VALID_STATE_CHANGE,
                COMPLETED_DIP_APPROVED to TransactionEventResult.VALID_STATE_CHANGE
            ),
            recorder.reports
        )
    }

    @Test
    fun gatewayErrorAndDeclineEndOnlyWhenTheReaderIsDone() {
        val (errored, _) = machine(PROCESSING_DIP)
        // A gateway error alone is not final: the sale stays in PROCESSING_DIP until
        // READER_COMPLETE ends it as errored.
        errored.reportEvent(API_ERROR)
        assertEquals(PROCESSING_DIP, errored.state)
        errored.reportEvent(READER_COMPLETE)
        assertEquals(COMPLETED_DIP_ERRORED, errored.state)

        val (declined, _) = machine(PROCESSING_DIP)
        declined.reportEvent(API_DECLINE)
        // A disconnect also counts as the reader being done, so a decline followed by
        // READER_DISCONNECT ends as declined.
        declined.reportEvent(READER_DISCONNECT)
        assertEquals(COMPLETED_DIP_DECLINED, declined.state)

        val (keyed, _) = machine(PENDING_PROCESS_OPTION_KEYED_ENCRYPTED)
        // A keyed sale waiting on process option needs only the cancel to end, with no reader
        // step.
        keyed.reportEvent(USER_REQUEST_CANCEL)
        assertEquals(COMPLETED_KEYED_CANCELED, keyed.state)
    }

    @Test
    fun unexpectedEventsAreInvalidAndCompletedStatesAreFinal() {
        val (machine, recorder) = machine(PENDING_CARD_INPUT)
        // A CVM before any card is rejected. It is still reported, as INVALID, and the state is
        // unchanged.
        machine.reportEvent(USER_ATTACH_CVM)
        assertEquals(PENDING_CARD_INPUT, machine.state)
        assertEquals(PENDING_CARD_INPUT to TransactionEventResult.INVALID, recorder.reports.last())

        val (done, doneRecorder) = machine(COMPLETED_DIP_APPROVED)
        done.reportEvent(READER_DISCONNECT)
        done.reportEvent(USER_REQUEST_CANCEL)
        assertEquals(COMPLETED_DIP_APPROVED, done.state)
        // Both events are reported INVALID, and COMPLETED_DIP_APPROVED is kept after each one.
        assertEquals(List(2) { COMPLETED_DIP_APPROVED to TransactionEventResult.INVALID }, doneRecorder.reports)
    }
}
