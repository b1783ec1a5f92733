package com.valvonix.sdk.core

import com.valvonix.sdk.core.enums.NetworkType

/**
 * `SettlementGroupTipsBreakdown` represents the breakdown of tips for a settlement group.
 *
 * It encapsulates information about the amount of tips, the number of tips, and the network
 * used for the tips.
 *
 * @property amount The total amount of tips.
 * @property count The number of tips.
 * @property network The network type used for the tips.
 */
data class SettlementGroupTipsBreakdown(
  val amount: Int,
  val count: Int,
  val network: NetworkType
)
