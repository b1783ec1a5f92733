/*
 * Drives follow-up transactions through a fixed transition table. reportEvent asks
 * getPossibleNextStates for the states that may follow the current one, then gathers from
 * getRequirements the rows leading into each. It moves to the target of the first row whose source
 * state and event both match. The mutable state is the current state plus an optional listener.
 * Each event either advances the state and reports VALID_STATE_CHANGE, or leaves it unchanged and
 * reports INVALID.
 */
package com.valvonix.sdk.internal.base;


import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent;
import com.valvonix.sdk.internal.enums.FollowUpTransactionState;
import com.valvonix.sdk.internal.enums.TransactionEventResult;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine.Listener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BaseFollowUpTransactionStateMachine implements TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent> {

    /**
     * Optional: when null, events are still applied but nobody is told.
     */
    private Listener<FollowUpTransactionState, FollowUpTransactionEvent> listener;
    /**
     * Besides the constructor, only reportEvent writes this, and only when a row matches.
     */
    private FollowUpTransactionState state;

    /**
     * Any non-null state is accepted. A state with no successors makes every later event INVALID.
     */
    public BaseFollowUpTransactionStateMachine(FollowUpTransactionState initialState) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        state = initialState;
    }

    /**
     * Successors are picked by the constant's ordinal, so reordering FollowUpTransactionState
     * changes the table. Ordinals 0, 4, 5 and 6 are terminal, and an ordinal above 6 throws
     * NoWhenBranchMatchedException.
     */
    private final List<FollowUpTransactionState> getPossibleNextStates(FollowUpTransactionState state) {
        int ordinal = state.ordinal();
        if (ordinal == 0 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
            return EmptyList.INSTANCE;
        }
        if (ordinal == 1) {
            return CollectionsKt.listOf(FollowUpTransactionState.PENDING_PROCESS_OPTION);
        }
        if (ordinal == 2) {
            return CollectionsKt.listOf(new FollowUpTransactionState[]{
                FollowUpTransactionState.PROCESSING,
                FollowUpTransactionState.COMPLETED_ERRORED,
                FollowUpTransactionState.COMPLETED_CANCELED
            });
        }
        if (ordinal == 3) {
            return CollectionsKt.listOf(new FollowUpTransactionState[]{
                FollowUpTransactionState.COMPLETED_SUCCESS,
                FollowUpTransactionState.COMPLETED_ERRORED
            });
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns the rows whose target is the given state, each naming the source state and event
     * that reach it.
     */
    private final List<Requirement> getRequirements(FollowUpTransactionState state) {
        switch (state) {
            case UNKNOWN:
            // No row targets these two states, so they can only be held as the initial state.
            case PENDING_ADJUSTMENT:
                return EmptyList.INSTANCE;
            case PENDING_PROCESS_OPTION:
                return pendingProcessOptionsRequirements();
            case PROCESSING:
                return CollectionsKt.listOf(new Requirement(
                        FollowUpTransactionState.PENDING_PROCESS_OPTION,
                        state,
                        FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_PROCESS
                ));
            case COMPLETED_SUCCESS:
                return CollectionsKt.listOf(new Requirement(
                        FollowUpTransactionState.PROCESSING,
                        state,
                        FollowUpTransactionEvent.API_PROCCESSING_SUCCESS
                ));
            // Errored has two sources: an unknown or deferred option from PENDING_PROCESS_OPTION,
            // or an API error while PROCESSING. The source check in reportEvent picks the matching
            // row.
            case COMPLETED_ERRORED:
                return CollectionsKt.listOf(new Requirement[]{
                    new Requirement(
                            FollowUpTransactionState.PENDING_PROCESS_OPTION,
                            state,
                            FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_UNKNOWN
                    ),
                    new Requirement(
                            FollowUpTransactionState.PENDING_PROCESS_OPTION,
                            state,
                            FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_DEFER
                    ),
                    new Requirement(
                            FollowUpTransactionState.PROCESSING,
                            state,
                            FollowUpTransactionEvent.API_PROCESSING_ERRORED
                    )
                });
            case COMPLETED_CANCELED:
                return CollectionsKt.listOf(new Requirement(
                        FollowUpTransactionState.PENDING_PROCESS_OPTION,
                        state,
                        FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_CANCEL
                ));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Attaching an adjustment, attaching none, or declining the prompt each take
     * PENDING_ADJUSTMENT to PENDING_PROCESS_OPTION.
     */
    private final List<Requirement> pendingProcessOptionsRequirements() {
        FollowUpTransactionState followUpTransactionState = FollowUpTransactionState.PENDING_PROCESS_OPTION;
        FollowUpTransactionState requirement = FollowUpTransactionState.PENDING_ADJUSTMENT;
        return CollectionsKt.listOf(new Requirement[]{
            new Requirement(
                    requirement,
                    followUpTransactionState,
                    FollowUpTransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT
            ),
            new Requirement(
                    requirement,
                    followUpTransactionState,
                    FollowUpTransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT
            ),
            new Requirement(
                    requirement,
                    followUpTransactionState,
                    FollowUpTransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT
            )
        });
    }

    @Override
    public Listener<FollowUpTransactionState, FollowUpTransactionEvent> getListener() {
        return listener;
    }

    @Override
    public FollowUpTransactionState getState() {
        return state;
    }

    @Override
    public void reportEvent(FollowUpTransactionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only successors of the current state are searched, so an event that fits a row elsewhere
        // in the table is still INVALID here.
        Iterable possibleNextStates =
                getPossibleNextStates(getState());
        // Rows of all successors are flattened in successor order. Rows with a different source
        // state are filtered out below.
        ArrayList list = new ArrayList();
        for (Object next : possibleNextStates) {
            CollectionsKt.addAll(list, getRequirements((FollowUpTransactionState) next));
        }
        // The first requirement leaving the current state on this event decides the transition
        Iterator iterator = list.iterator();
        // Example: in PROCESSING with successors COMPLETED_SUCCESS and COMPLETED_ERRORED, the list
        // holds four rows. Given API_PROCESSING_ERRORED, only the fourth matches both source and
        // event, so the next state is COMPLETED_ERRORED.
        Object next = null;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                Object next2 = iterator.next();
                Requirement requirement = (Requirement) next2;
                if (requirement.currentState == getState() && requirement.event == event) {
                    next = next2;
                    break;
                }
            } else {
                break;
            }
        }
        Requirement requirement2 = (Requirement) next;
        FollowUpTransactionState nextState =
                requirement2 != null ? requirement2.nextState : null;
        // On no match, the state stays as it was and the listener receives that unchanged state
        // with INVALID.
        if (nextState == null) {
            Listener<FollowUpTransactionState, FollowUpTransactionEvent> listener = getListener();
            if (listener != null) {
                listener.onStateEvent(
                        getState(),
                        TransactionEventResult.INVALID,
                        event
                );
            }
        } else {
            // The field changes before the listener runs, so a listener calling getState or
            // reporting another event sees the new state.
            state = nextState;
            Listener<FollowUpTransactionState, FollowUpTransactionEvent> listener2 = getListener();
            if (listener2 != null) {
                listener2.onStateEvent(
                        nextState,
                        TransactionEventResult.VALID_STATE_CHANGE,
                        event
                );
            }
        }
    }

    @Override
    public void setListener(Listener<FollowUpTransactionState, FollowUpTransactionEvent> listener) {
        this.listener = listener;
    }

    /**
     * Immutable table row of source state, target state and event. Equality and hash cover all
     * three fields.
     */
    public static final class Requirement {
        public final FollowUpTransactionEvent event;
        public final FollowUpTransactionState nextState;
        public final FollowUpTransactionState currentState;

        public Requirement(
                FollowUpTransactionState currentState,
                FollowUpTransactionState nextState,
                FollowUpTransactionEvent event) {
            Intrinsics.checkNotNullParameter(currentState, "currentState");
            Intrinsics.checkNotNullParameter(nextState, "nextState");
            Intrinsics.checkNotNullParameter(event, "event");
            this.currentState = currentState;
            this.nextState = nextState;
            this.event = event;
        }

        /**
         * Enum constants are singletons, so identity comparison here is value comparison.
         */
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Requirement)) {
                return false;
            }
            Requirement requirement = (Requirement) o;
            FollowUpTransactionState currentState = this.currentState;
            FollowUpTransactionState currentState2 = requirement.currentState;
            if (currentState != currentState2) {
                return false;
            }
            if (this.nextState != requirement.nextState) {
                return false;
            }
            return this.event == requirement.event;
        }

        public final int hashCode() {
            // Combines the hashes as ((current × 31) + next) × 31 + event. Enum hash codes are
            // identity-based, so values differ between runs.
            return this.event.hashCode() + ((this.nextState.hashCode() + (this.currentState.hashCode() * 31)) * 31);
        }

        public final String toString() {
            return "Requirement(currentState=" + this.currentState + ", nextState=" + this.nextState + ", event=" + this.event + ")";
        }
    }
}
