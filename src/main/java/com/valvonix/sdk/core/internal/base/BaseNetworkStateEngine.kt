/*
 * Classifies the device's network health by combining a local connectivity check with reachability
 * probes of a fixed URL set. determineNetworkState asks networkAvailabilityChecker, starts the
 * probes through networkRequest, waits for all of them, then maps the combined outcome to one
 * NetworkState.
 */
package com.valvonix.sdk.core.internal.base

import android.content.Context

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.enums.NetworkState
import com.valvonix.sdk.core.internal.NetworkStateEngine
import com.valvonix.sdk.core.internal.interfaces.NetworkAvailabilityChecker
import com.valvonix.sdk.core.internal.interfaces.NetworkRequest

import java.net.UnknownHostException

import kotlinx.coroutines.awaitAll

internal class BaseNetworkStateEngine(
  private val logger: Logger = com.valvonix.sdk.common.Logger,
  val networkAvailabilityChecker: NetworkAvailabilityChecker = BaseNetworkAvailabilityChecker(),
  val networkRequest: NetworkRequest = com.valvonix.sdk.core.internal.network.NetworkRequest
) : NetworkStateEngine {

  override suspend fun determineNetworkState(context: Context): NetworkState {
    logger.v("called determineNetworkState")
    val isConnected = networkAvailabilityChecker.isNetworkAvailable(context);

    // Each result is (accessible, url, error)
    val deferredAccessChecks = networkRequest.checkUrlAccessibility(urlsToCheck)
    // With no probes, results is empty, so allAccessible is true and the state is Ok unless the
    // device is offline.
    val results = if (deferredAccessChecks.isEmpty()) emptyList<Triple<Boolean, String, Exception?>>() else deferredAccessChecks.awaitAll();

    val allAccessible = results.all { it.first }
    val failedUrls = results.filter { !it.first }.map { it.second }.toSet()
    val possibleDnsIssue = results.any { it.third is UnknownHostException }

    // Branch order is a priority: being offline wins over probe results, and any
    // UnknownHostException wins over other failures. For example, with one URL failing on
    // UnknownHostException and one reachable, the result is DnsIssue with just the failing URL.
    val networkState: NetworkState = when {
      !isConnected -> {
        logger.w("No active network connection detected.")
        // Reports every URL in urlsToCheck as failed, not only those whose probe failed.
        NetworkState.NoConnection(
          failedUrls = urlsToCheck,
          message = "No network connection detected."
        )
      }
      possibleDnsIssue -> {
        NetworkState.DnsIssue(
          failedUrls = failedUrls,
          message = "DNS issue detected. Please see the failedUrls set for a list of inaccessible URLs."
        )
      }
      allAccessible -> NetworkState.Ok
      else -> {
        // Uses the first non-null probe exception, or a GeneralError with code -1 if no failed
        // probe carried one.
        val error = results.mapNotNull { it.third }.firstOrNull()
          ?: GeneralError("An unknown networking issue was detected.", -1)

        NetworkState.OtherError(
          failedUrls = failedUrls,
          error = error
        )
      }
    }

    logger.v("completed determineNetworkState")
    return networkState
  }

  internal val urlsToCheck = setOf(
    "https://api.primary.example",
    "https://api.secondary.example"
  )
}
