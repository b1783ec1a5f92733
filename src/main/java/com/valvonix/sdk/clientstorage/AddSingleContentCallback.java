package com.valvonix.sdk.clientstorage;

import kotlin.Unit;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Sets the session to `CLOSED` if the result from `networkRequest` is `true`.
 * Otherwise, sets the session to `ERRORED`.
 */
public final class AddSingleContentCallback extends Lambda implements Function1 {
    public final BaseSession session;

    @Override
    public final Object invoke(Object o) {
        // A null result throws on unboxing. Any false result ends the session ERRORED with no
        // retry.
        boolean result = (Boolean) o;
        session.getState().postValue(result ? Session.State.CLOSED : Session.State.ERRORED);
        return Unit.INSTANCE;
    }

    public AddSingleContentCallback(BaseSession session) {
        super(1);
        this.session = session;
    }
}
