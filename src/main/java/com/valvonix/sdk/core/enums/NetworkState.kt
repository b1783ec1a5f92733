/*
 * Describes network status as Ok or one of three failures, each carrying the failed URLs and a
 * message or nullable error.
 */
package com.valvonix.sdk.core.enums

sealed class NetworkState {

    object Ok : NetworkState()

    data class DnsIssue(val failedUrls: Set<String>, val message: String) : NetworkState()

    data class NoConnection(val failedUrls: Set<String>, val message: String) : NetworkState()

    data class OtherError(val failedUrls: Set<String>, val error: Throwable?) : NetworkState()

}
