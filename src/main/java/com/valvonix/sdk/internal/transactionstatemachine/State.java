/*
 * Models one target transaction state together with the alternative sets of events that must all
 * be reported before the machine may enter it. The constructor picks those sets once from the
 * fixed table in getRequirements. canMoveToState then feeds each incoming event to every set, so
 * the sets build up progress across calls as shared state of the instance. Asking whether a move
 * is possible therefore records the event as a side effect, and the answer is the strongest result
 * any single set gives for that event.
 */
package com.valvonix.sdk.internal.transactionstatemachine;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.internal.enums.InternalTransactionState;
import com.valvonix.sdk.internal.enums.TransactionEvent;
import com.valvonix.sdk.internal.enums.TransactionEventResult;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class State {

    /**
     * Alternative routes into the state; entry is allowed once any one set has seen all of its
     * events. The list is built once per instance, so progress belongs to this State object alone.
     */
    private final List<StateRequirements> requirements;

    /**
     * The state this object guards; assigned once in the constructor and never changed.
     */
    private final InternalTransactionState state;

    /**
     * Rejects a null state through the Kotlin null-check intrinsic, then builds the requirement
     * sets, so the list is ready before canMoveToState can be called.
     */
    public State(InternalTransactionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.requirements = getRequirements(state);
    }

    // Each entry is one alternative sequence of events that leads into this state.
    private final List<StateRequirements> getRequirements(InternalTransactionState internalTransactionState) {
        // Each case creates new StateRequirements objects, so two State instances for the same
        // state never share progress. Sets within a case are independent: an event listed in
        // several sets is recorded in each one.
        switch (internalTransactionState) {
            case PENDING_CARD_INPUT:
                // Example: reporting MANAGER_REPORT_PENDING_TRANSACTION_PARAMETERS gives
                // VALID_NO_CHANGE because USER_REQUEST_BEGIN_TRANSACTION is still unseen;
                // reporting that event next gives VALID_STATE_CHANGE.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_TRANSACTION_PARAMETERS, TransactionEvent.USER_REQUEST_BEGIN_TRANSACTION));
            case PENDING_ADJUSTMENT_KEYED_ENCRYPTED:
                // The adjustment states share one three-event shape and differ only in the
                // card-info event for the entry method.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_ENCRYPTED, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_ADJUSTMENT_KEYED_UNENCRYPTED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_UNENCRYPTED, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_ADJUSTMENT_SWIPE:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_SWIPE_CARD_INFO, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_ADJUSTMENT_DIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_DIP_CARD_INFO, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_ADJUSTMENT_TAP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_TAP_CARD_INFO, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_ADJUSTMENT_QUICK_CHIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_QUICK_CHIP_CARD_INFO, TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT));
            case PENDING_PROCESS_OPTION_KEYED_ENCRYPTED:
                // Four routes: card info attached with no adjustment prompt, an adjustment
                // attached or declined after the adjustment state, or resuming a deferred keyed
                // transaction.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_ENCRYPTED, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_ENCRYPTED, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_ENCRYPTED, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_DEFERRED_KEYED, TransactionEvent.USER_REQUEST_RESUME_DEFER));
            case PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED:
                // Only three routes here; unlike the encrypted keyed and swipe cases, there is no
                // resume-from-defer set.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_UNENCRYPTED, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_UNENCRYPTED, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_KEYED_UNENCRYPTED, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT));
            case PENDING_PROCESS_OPTION_SWIPE:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_SWIPE_CARD_INFO, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_SWIPE, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_SWIPE, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_DEFERRED_SWIPED, TransactionEvent.USER_REQUEST_RESUME_DEFER));
            case PENDING_PROCESS_OPTION_DIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_DIP_CARD_INFO, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_DIP, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_DIP, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT));
            case PENDING_PROCESS_OPTION_TAP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_TAP_CARD_INFO, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_TAP, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_TAP, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT));
            case PENDING_PROCESS_OPTION_QUICK_CHIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ATTACH_QUICK_CHIP_CARD_INFO, TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_QUICK_CHIP, TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_QUICK_CHIP, TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT));
            case PROCESSING_KEYED:
                // Both keyed option states lead here. USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS
                // is marked in both sets, so whichever manager report was seen decides which set
                // completes.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_ENCRYPTED, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS));
            case PROCESSING_SWIPE:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_SWIPE, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS));
            case PROCESSING_DIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS));
            case PROCESSING_DECLINED:
                // Entered straight from card input on a reader decline, without passing through a
                // process-option state.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_REQUEST_DECLINE));
            case PROCESSING_TAP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_TAP, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS));
            case PROCESSING_QUICK_CHIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_QUICK_CHIP, TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS));
            case CONFIRMING_DIP:
                // Requirements are identical to CONFIRMING_TAP; the two states differ only by
                // which State object is asked.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL, TransactionEvent.READER_REQUEST_CONFIRMATION));
            case CONFIRMING_TAP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL, TransactionEvent.READER_REQUEST_CONFIRMATION));
            case PENDING_CVM_DIP:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_CONFIRMING, TransactionEvent.API_CONFIRMATION_SUCCESS));
            case PENDING_CVM_TAP:
                // Tap has a second route that skips confirming: approval followed by
                // READER_COMPLETE after processing.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_CONFIRMING, TransactionEvent.API_CONFIRMATION_SUCCESS), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL, TransactionEvent.READER_COMPLETE));
            case PENDING_CVM_QUICK_CHIP:
                // Quick chip, keyed and swipe reach their CVM state directly after API approval,
                // with no confirming step.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL));
            case PENDING_CVM_KEYED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL));
            case PENDING_CVM_SWIPE:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL));
            case COMPLETED_KEYED_APPROVED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_REQUEST_NO_CVM), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_ATTACH_CVM));
            case COMPLETED_KEYED_ERRORED:
                // Keyed errored is also reached by deferring from the unencrypted option state,
                // while deferring from the encrypted one leads to DEFERRED_KEYED.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED, TransactionEvent.USER_REQUEST_DEFER), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_ERROR));
            case COMPLETED_KEYED_CANCELED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_ENCRYPTED, TransactionEvent.USER_REQUEST_CANCEL), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED, TransactionEvent.USER_REQUEST_CANCEL));
            case COMPLETED_KEYED_DECLINED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE));
            case COMPLETED_SWIPE_APPROVED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_REQUEST_NO_CVM), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_ATTACH_CVM));
            case COMPLETED_SWIPE_CANCELED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_SWIPE, TransactionEvent.USER_REQUEST_CANCEL));
            case COMPLETED_SWIPE_ERRORED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_ERROR));
            case COMPLETED_SWIPE_DECLINED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE));
            case COMPLETED_DIP_APPROVED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_REQUEST_NO_CVM), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_ATTACH_CVM));
            case COMPLETED_DIP_CANCELED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP, TransactionEvent.USER_REQUEST_CANCEL, TransactionEvent.READER_COMPLETE));
            case COMPLETED_DIP_ERRORED:
                // Eight routes cover disconnect, card removal, reader error, API error and failed
                // confirmation at several points; the API-error and confirmation-failure routes
                // also need READER_COMPLETE.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_DIP, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP, TransactionEvent.USER_REMOVE_CARD), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_ERROR, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_CONFIRMING, TransactionEvent.API_CONFIRMATION_FAIL, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_DIP, TransactionEvent.READER_ERROR), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.READER_ERROR));
            case COMPLETED_DIP_DECLINED:
                // Three routes: a reader decline at card input, or an API decline that ends with
                // either READER_COMPLETE or READER_DISCONNECT.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_REQUEST_DECLINE, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE, TransactionEvent.READER_DISCONNECT));
            case COMPLETED_DIP_TERMINAL_DECLINED:
                // An API approval still ends as a terminal decline when the reader asks for a
                // reversal.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_APPROVAL, TransactionEvent.READER_REQUEST_REVERSE));
            case COMPLETED_TAP_APPROVED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_REQUEST_NO_CVM), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_ATTACH_CVM));
            case COMPLETED_TAP_CANCELED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_TAP, TransactionEvent.USER_REQUEST_CANCEL, TransactionEvent.READER_COMPLETE));
            case COMPLETED_TAP_ERRORED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_ADJUSTMENT_TAP, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_TAP, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.READER_DISCONNECT), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_ERROR, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_CONFIRMING, TransactionEvent.API_CONFIRMATION_FAIL, TransactionEvent.READER_COMPLETE));
            case COMPLETED_TAP_DECLINED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_REQUEST_DECLINE, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE, TransactionEvent.READER_DISCONNECT));
            case COMPLETED_QUICK_CHIP_APPROVED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_REQUEST_NO_CVM), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CVM, TransactionEvent.USER_ATTACH_CVM));
            case COMPLETED_QUICK_CHIP_CANCELED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_QUICK_CHIP, TransactionEvent.USER_REQUEST_CANCEL));
            case COMPLETED_QUICK_CHIP_DECLINED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_DECLINE));
            case COMPLETED_QUICK_CHIP_ERRORED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PROCESSING, TransactionEvent.API_ERROR));
            case COMPLETED_GENERAL_ERRORED:
                // After card input, READER_COMPLETE or READER_ERROR alone leads to a general
                // error.
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_COMPLETE), new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_CARD_INPUT, TransactionEvent.READER_ERROR));
            case DEFERRED_KEYED:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_KEYED_ENCRYPTED, TransactionEvent.USER_REQUEST_DEFER));
            case DEFERRED_SWIPE:
                return CollectionsKt.listOf(new StateRequirements(TransactionEvent.MANAGER_REPORT_PENDING_PROCESS_OPTION_SWIPE, TransactionEvent.USER_REQUEST_DEFER));
            default:
                // Any state without a case gets no sets, so canMoveToState returns INVALID for
                // every event because its loop never runs.
                return EmptyList.INSTANCE;
        }
    }

    // Reports the event to every requirement set and returns the highest-priority result.
    public final TransactionEventResult canMoveToState(TransactionEvent event) {
        // Null events are rejected before any set is touched, so no progress is recorded for them.
        Intrinsics.checkNotNullParameter(event, "event");
        // INVALID is the floor: with no sets, or when no set gives a higher-priority result, it is
        // returned unchanged.
        TransactionEventResult result = TransactionEventResult.INVALID;
        Iterator<StateRequirements> it = this.requirements.iterator();
        while (it.hasNext()) {
            // Every set is asked, with no early exit, so each set that lists the event marks it
            // even after a stronger result has been found; stopping early would lose that
            // progress.
            TransactionEventResult eventResult = it.next().reportEvent(event);
            // Strict greater-than keeps the earlier result on equal priority, so among ties the
            // first set in table order wins.
            if (eventResult.getPriority() > result.getPriority()) {
                result = eventResult;
            }
        }
        return result;
    }

    /**
     * Returns the live list rather than a copy, so callers see the recorded progress of each set.
     */
    public final List<StateRequirements> getRequirements$byod_release() {
        return this.requirements;
    }

    public final InternalTransactionState getState() {
        return this.state;
    }
}
