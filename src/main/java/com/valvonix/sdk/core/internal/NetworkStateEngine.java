package com.valvonix.sdk.core.internal;

import android.content.Context;

import com.valvonix.sdk.core.enums.NetworkState;

import p.o.d_2;

/**
 * Describes a class that provides a capability to determine network state.
 */
public interface NetworkStateEngine {

    /**
     * Determines the current network state for this device.
     *
     * @param appContext Context
     * @param continuation Continuation callback to provide result asynchronously
     * @return NetworkState object describing the current network state
     */
    Object determineNetworkState(Context appContext, d_2<? super NetworkState> continuation);
}
