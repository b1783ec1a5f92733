package com.valvonix.sdk.clientstorage;

import kotlin.Unit;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Stores the returned `sessionId` on the session.
 * Sets the session state to `OPEN` if a usable `sessionId` was returned, otherwise to `ERRORED`.
 */
public final class OpenSessionCallback extends Lambda implements Function1 {
    public final BaseSession session;

    @Override
    public final Object invoke(Object o) {
        String sessionId = (String) o;
        // The id is stored even when it leads to ERRORED, so getSessionId can still return a
        // rejected value.
        session.setSessionId(sessionId);
        Session.State state = (sessionId == null || StringsKt.isBlank(sessionId)) ? Session.State.ERRORED : Session.State.OPEN;
        session.getState().postValue(state);
        return Unit.INSTANCE;
    }

    public OpenSessionCallback(BaseSession session) {
        super(1);
        this.session = session;
    }
}
