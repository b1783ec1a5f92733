package com.valvonix.sdk.core

import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.sdk.core.enums.NetworkType

/**
 * Represents a breakdown of transactions for a specific settlement group.
 * @property amount The total amount transacted within this settlement group.
 * @property brand The brand of the card associated with these transactions.
 * @property count The number of transactions within this settlement group.
 * @property network The network type used for these transactions.
 */
data class SettlementGroupTransactionsBreakdown(
  val amount: Int,
  val brand: CardBrand,
  val count: Int,
  val network: NetworkType
)
