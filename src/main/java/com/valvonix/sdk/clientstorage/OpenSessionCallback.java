package com.valvonix.sdk.clientstorage;

import al.n_2;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import ll.l_2;

import ml.k_2;

/**
 * Stores the returned `sessionId` on the session.
 * Sets the session state to `OPEN` if a usable `sessionId` was returned, otherwise to `ERRORED`.
 */
public final class OpenSessionCallback extends k_2 implements l_2 {
    public final BaseSession session;

    @Override
    public final Object i(Object o) {
        String sessionId = (String) o;
        // The id is stored even when it leads to ERRORED, so getSessionId can still return a
        // rejected value.
        session.setSessionId(sessionId);
        Session.State state = (sessionId == null || vl.l_2.I0(sessionId)) ? Session.State.ERRORED : Session.State.OPEN;
        session.getState().postValue(state);
        return n_2.a;
    }

    public OpenSessionCallback(BaseSession session) {
        super(1);
        this.session = session;
    }
}
