package com.valvonix.sdk.clientstorage;

import al.n_2;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import ll.l_2;

import ml.k_2;

/** Sets the session state to the provided `State`. */
public final class CloseSessionCallback extends k_2 implements l_2 {
    public final Session session;

    @Override
    public final Object i(Object o) {
        // The request supplies the final State, so closing can end in any value, ERRORED included.
        Session.State state = (Session.State) o;
        ((BaseSession) session).getState().postValue(state);
        return n_2.a;
    }

    public CloseSessionCallback(Session session) {
        super(1);
        this.session = session;
    }
}
