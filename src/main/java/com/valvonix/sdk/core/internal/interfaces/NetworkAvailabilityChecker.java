/*
 * Reports whether a network is available, given an Android Context.
 */
package com.valvonix.sdk.core.internal.interfaces;

import android.content.Context;

public interface NetworkAvailabilityChecker {
    boolean isNetworkAvailable(Context context);
}
