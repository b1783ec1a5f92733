package com.valvonix.sdk.core

import com.valvonix.sdk.core.enums.ProcessingApplicationStatus
import com.google.gson.annotations.SerializedName

/**
 * `TerminalCapabilities` represents the capabilities of a payment terminal.
 *
 * It contains information about the status of the payment processing application and whether PosLink is supported.
 *
 * **Properties:**
 * - `status`: The processing application status.
 * - `isPosLinkSupported`: A boolean indicating whether PosLink is supported by the terminal.
 */
data class TerminalCapabilities(
  val status: ProcessingApplicationStatus,
  @SerializedName("poslinkSupported") val isPosLinkSupported: Boolean,
)
