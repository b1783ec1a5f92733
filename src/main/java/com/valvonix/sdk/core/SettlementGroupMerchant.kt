package com.valvonix.sdk.core

/**
 * Represents the merchant information associated with a settlement group.
 *
 * @property id The identifier of the merchant associated with the settlement group.
 */
data class SettlementGroupMerchant(val id: String)
