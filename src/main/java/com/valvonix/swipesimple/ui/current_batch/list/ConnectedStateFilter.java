/*
 * Stateless singleton mapping that the view model applies to the connection-state stream before
 * distinctUntilChanged.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import app.inject.ConnectionState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConnectedStateFilter extends Lambda implements Function1 {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    public ConnectedStateFilter() {
        super(1);
    }

    // Maps a connection state to whether the device is offline.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConnectionState it = (ConnectionState) obj;
        // Any state other than CONNECTED counts as offline, not only a disconnected one.
        return Boolean.valueOf(it != ConnectionState.CONNECTED);
    }
}
