package com.valvonix.sdk.clientstorage;

import al.n_2;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import ll.l_2;

import ml.k_2;

/**
 * Sets the session to `CLOSED` if the result from `networkRequest` is `true`.
 * Otherwise, sets the session to `ERRORED`.
 */
public final class AddSingleContentCallback extends k_2 implements l_2 {
    public final BaseSession session;

    @Override
    public final Object i(Object o) {
        // A null result throws on unboxing. Any false result ends the session ERRORED with no
        // retry.
        boolean result = (Boolean) o;
        session.getState().postValue(result ? Session.State.CLOSED : Session.State.ERRORED);
        return n_2.a;
    }

    public AddSingleContentCallback(BaseSession session) {
        super(1);
        this.session = session;
    }
}
