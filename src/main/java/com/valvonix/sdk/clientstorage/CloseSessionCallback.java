/*
 * Callback that closeSession hands to the network request. It casts its stored session to
 * BaseSession and posts the State it receives, so the request, not this class, decides the
 * session's final state.
 */
package com.valvonix.sdk.clientstorage;

import kotlin.Unit;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Sets the session state to the provided `State`. */
public final class CloseSessionCallback extends Lambda implements Function1 {
    public final Session session;

    @Override
    public final Object invoke(Object o) {
        Session.State state = (Session.State) o;
        ((BaseSession) session).getState().postValue(state);
        return Unit.INSTANCE;
    }

    public CloseSessionCallback(Session session) {
        super(1);
        this.session = session;
    }
}
