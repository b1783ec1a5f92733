package com.valvonix.sdk.core

import java.util.Date

/**
 * `SettlementGroupUpdates` holds the update timestamp of a settlement group.
 *
 * **Properties:**
 * - `timestamp`: The timestamp of the update as a `Date` object.
 */
data class SettlementGroupUpdates(
  val timestamp: Date
)
