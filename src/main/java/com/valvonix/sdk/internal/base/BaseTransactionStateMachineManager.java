/*
 * Builds a new state machine for a given initial state, choosing by the state's static type. A
 * FollowUpTransactionState yields a BaseFollowUpTransactionStateMachine, and an
 * InternalTransactionState yields a BaseTransactionStateMachine. Each call returns a fresh
 * instance, and the manager itself holds no state. A null initial state is rejected.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent;
import com.valvonix.sdk.internal.enums.FollowUpTransactionState;
import com.valvonix.sdk.internal.enums.InternalTransactionState;
import com.valvonix.sdk.internal.enums.TransactionEvent;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachineManager;

import kotlin.jvm.internal.Intrinsics;

public final class BaseTransactionStateMachineManager implements TransactionStateMachineManager {

    @Override
    public TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent> create(FollowUpTransactionState initialState) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        return new BaseFollowUpTransactionStateMachine(initialState);
    }

    @Override
    public TransactionStateMachine<InternalTransactionState, TransactionEvent> create(InternalTransactionState initialState) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        return new BaseTransactionStateMachine(initialState);
    }
}
