/*
 * Holds a list of terminal capabilities in the field data.
 */
package com.valvonix.sdk.core.internal.network.models

import com.valvonix.sdk.core.TerminalCapabilities

data class TerminalCapabilitiesData(
    val data: List<TerminalCapabilities>,
)
