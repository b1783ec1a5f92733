package com.valvonix.sdk.core

import com.valvonix.sdk.core.enums.NetworkType

/**
 * Describes the amount and count of an automatic adjustment on a network.
 */
data class SettlementGroupAutomaticAdjustmentBreakdown(
	val amount: Int,
	val label: String?,
	val count: Int,
	val network: NetworkType
)
