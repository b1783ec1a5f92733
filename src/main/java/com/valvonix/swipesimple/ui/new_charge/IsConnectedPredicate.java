/*
 * Maps a connection state to true only when it equals CONNECTED; every other state maps to false.
 * The function holds no state, so callers share its single instance.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.inject.ConnectionState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IsConnectedPredicate extends Lambda<Boolean> implements Function1<ConnectionState, Boolean> {
    public static final IsConnectedPredicate instance = new IsConnectedPredicate();

    public IsConnectedPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(ConnectionState connectionState) {
        ConnectionState it = connectionState;
        // A null state throws instead of counting as disconnected.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it == ConnectionState.CONNECTED);
    }
}
