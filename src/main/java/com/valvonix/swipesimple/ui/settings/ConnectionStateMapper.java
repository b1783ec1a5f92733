/*
 * Maps each connection state from the network connection service to a Boolean for
 * networkConnected. CONNECTED gives true and every other state gives false. It holds no state, so
 * one shared INSTANCE serves the subscription.
 */
package com.valvonix.swipesimple.ui.settings;

import app.inject.ConnectionState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateMapper extends Lambda implements Function1 {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    public ConnectionStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        Intrinsics.checkNotNullParameter(connectionState, "connectionState");
        return Boolean.valueOf(connectionState == ConnectionState.CONNECTED);
    }
}
