/*
 * Feeds events into a follow-up state machine that starts in PENDING_PROCESS_OPTION, and checks
 * the final state and the result reported for each event. The helper collects one result per
 * listener call, so a refused event appears as INVALID in the list while the state stays where it
 * was.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent
import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent.*
import com.valvonix.sdk.internal.enums.FollowUpTransactionState
import com.valvonix.sdk.internal.enums.FollowUpTransactionState.*
import com.valvonix.sdk.internal.enums.TransactionEventResult
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Capture, refund and void run through the follow-up state machine: process, then the gateway's
 * answer; a follow-up cannot be deferred, and a step from the wrong state is refused.
 */
class BaseFollowUpTransactionStateMachineTest {

    private fun run(vararg events: FollowUpTransactionEvent): Pair<FollowUpTransactionState, List<TransactionEventResult>> {
        val machine = BaseFollowUpTransactionStateMachine(PENDING_PROCESS_OPTION)
        val results = mutableListOf<TransactionEventResult>()
        // Only the result argument is kept, one entry per listener call, in the order the events
        // were reported.
        machine.listener = TransactionStateMachine.Listener { _, result, _ -> results += result }
        events.forEach { machine.reportEvent(it) }
        return machine.state to results
    }

    @Test
    fun followUpStepsFollowTheGatewayAnswer() {
        assertEquals(COMPLETED_SUCCESS, run(USER_REQUESTED_PROCESS_OPTION_PROCESS, API_PROCCESSING_SUCCESS).first)
        assertEquals(COMPLETED_ERRORED, run(USER_REQUESTED_PROCESS_OPTION_PROCESS, API_PROCESSING_ERRORED).first)
        // Deferring on its own ends in COMPLETED_ERRORED rather than in a pending state.
        assertEquals(COMPLETED_ERRORED, run(USER_REQUESTED_PROCESS_OPTION_DEFER).first)
        assertEquals(COMPLETED_CANCELED, run(USER_REQUESTED_PROCESS_OPTION_CANCEL).first)

        // A cancel that arrives after process is refused as INVALID and leaves the state
        // unchanged, so the gateway's later success still completes the follow-up.
        val (state, results) = run(USER_REQUESTED_PROCESS_OPTION_PROCESS, USER_REQUESTED_PROCESS_OPTION_CANCEL, API_PROCCESSING_SUCCESS)
        assertEquals(COMPLETED_SUCCESS, state)
        assertEquals(
            listOf(TransactionEventResult.VALID_STATE_CHANGE, TransactionEventResult.INVALID, TransactionEventResult.VALID_STATE_CHANGE),
            results
        )
    }
}
