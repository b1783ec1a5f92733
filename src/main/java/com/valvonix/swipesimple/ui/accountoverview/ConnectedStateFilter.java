/*
 * Predicate over connection states that answers true only for CONNECTED, as a boxed Boolean; the
 * single shared INSTANCE holds no state, so every caller can reuse it.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import app.inject.ConnectionState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectedStateFilter extends Lambda implements Function1 {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    public ConnectedStateFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        // A null state throws here instead of being treated as not connected.
        Intrinsics.checkNotNullParameter(connectionState, "connectionState");
        return Boolean.valueOf(connectionState == ConnectionState.CONNECTED);
    }
}
