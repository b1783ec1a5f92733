/*
 * Answers each availability check from the capabilities of the system's currently active network,
 * and keeps no state between calls.
 */
package com.valvonix.sdk.core.internal.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valvonix.sdk.core.internal.interfaces.NetworkAvailabilityChecker

/**
 * Asks the system whether the active network can reach the internet.
 */
internal class BaseNetworkAvailabilityChecker : NetworkAvailabilityChecker {

  override fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities reported for it, gives false instead of an error.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }
}
