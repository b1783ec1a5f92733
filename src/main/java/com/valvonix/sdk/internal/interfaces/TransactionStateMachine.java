/*
 * A generic state machine over states S and events E. Events enter through reportEvent, and the
 * listener receives a state, a TransactionEventResult and an event.
 */
package com.valvonix.sdk.internal.interfaces;

import com.valvonix.sdk.internal.enums.TransactionEventResult;

public interface TransactionStateMachine<S, E> {

    public interface Listener<S, E> {
        void onStateEvent(S state, TransactionEventResult transactionEventResult, E event);
    }

    Listener<S, E> getListener();

    S getState();

    void reportEvent(E event);

    void setListener(Listener<S, E> listener);
}
