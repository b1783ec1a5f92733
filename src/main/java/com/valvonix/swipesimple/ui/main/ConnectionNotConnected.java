/*
 * Maps a known connection state to the offline flag: true only for NOT_CONNECTED and false for
 * every other state. onFirstLoad applies it after UNKNOWN is filtered out, so UNKNOWN never reads
 * as online.
 */
package com.valvonix.swipesimple.ui.main;

import app.inject.ConnectionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionNotConnected extends Lambda implements Function1 {
    public static final ConnectionNotConnected INSTANCE = new ConnectionNotConnected();

    public ConnectionNotConnected() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ConnectionState connectionState2 = (ConnectionState) o;
        Intrinsics.checkNotNullParameter(connectionState2, "connectionState");
        return Boolean.valueOf(connectionState2 == ConnectionState.NOT_CONNECTED);
    }
}
