package com.valvonix.swipesimple.ui.accountoverview;

import app.inject.ConnectionState;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Maps a connection state to true only for CONNECTED; every other state maps to false.
 */
public final class ConnectedStateFilter extends k_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    public ConnectedStateFilter() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        j_2.f(connectionState, "connectionState");
        return Boolean.valueOf(connectionState == ConnectionState.CONNECTED);
    }
}
