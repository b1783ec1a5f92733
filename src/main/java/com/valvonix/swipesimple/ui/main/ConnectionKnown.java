/*
 * Filter predicate for connection states that returns true for every state except UNKNOWN, so
 * onFirstLoad drops unknown states before they are mapped to an offline flag; one shared INSTANCE
 * serves all callers.
 */
package com.valvonix.swipesimple.ui.main;

import app.inject.ConnectionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionKnown extends Lambda implements Function1 {
    public static final ConnectionKnown INSTANCE = new ConnectionKnown();

    public ConnectionKnown() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ConnectionState connectionState2 = (ConnectionState) o;
        Intrinsics.checkNotNullParameter(connectionState2, "connectionState");
        return Boolean.valueOf(connectionState2 != ConnectionState.UNKNOWN);
    }
}
