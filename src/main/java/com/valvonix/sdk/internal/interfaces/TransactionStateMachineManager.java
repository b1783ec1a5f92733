/*
 * Creates state machines from a given state. The overload is chosen by the state's type: a
 * follow-up state yields a machine over follow-up events, and an internal transaction state yields
 * one over transaction events.
 */
package com.valvonix.sdk.internal.interfaces;

import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent;
import com.valvonix.sdk.internal.enums.FollowUpTransactionState;
import com.valvonix.sdk.internal.enums.InternalTransactionState;
import com.valvonix.sdk.internal.enums.TransactionEvent;

public interface TransactionStateMachineManager {
    TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent> create(FollowUpTransactionState followUpTransactionState);

    TransactionStateMachine<InternalTransactionState, TransactionEvent> create(InternalTransactionState internalTransactionState);
}
