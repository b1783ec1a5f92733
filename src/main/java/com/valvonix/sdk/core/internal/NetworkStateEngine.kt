package com.valvonix.sdk.core.internal

import android.content.Context
import com.valvonix.sdk.core.enums.NetworkState

/**
 * Describes a class that provides a capability to determine network state.
 */
interface NetworkStateEngine {

    /**
     * Determines the current network state for this device.
     *
     * @param appContext Context
     * @return NetworkState object describing the current network state
     */
    suspend fun determineNetworkState(appContext: Context): NetworkState
}
