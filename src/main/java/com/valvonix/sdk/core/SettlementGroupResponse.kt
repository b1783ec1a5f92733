package com.valvonix.sdk.core

import com.valvonix.sdk.core.internal.serialization.SettlementGroupResponseTypeAdapter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter

/**
 * `SettlementGroupResponse` represents the response structure for a settlement group.
 *
 * This class encapsulates information about a settlement group, including its identifier,
 * total amount, and the breakdown of that amount. It also provides utility methods for creating
 * empty instances and deserializing from JSON.
 *
 * **Properties:**
 * - `amount`: The total amount associated with the settlement group.
 * - `amountBreakdown`: The detailed breakdown of the total amount.
 * - `id`: The identifier for the settlement group.
 *
 * **Companion Methods:**
 * - `emptyGroup()`: Returns an empty `SettlementGroupResponse` instance with default values.
 * - `fromJson(json: String)`: Deserializes a JSON string into a `SettlementGroupResponse` object.
 */
@JsonAdapter(SettlementGroupResponseTypeAdapter::class)
data class SettlementGroupResponse(
  val amount: Int,
  val amountBreakdown: SettlementGroupAmountBreakdown,
  val id: String
) {
  companion object {
    /**
     * Builds a new placeholder on each call, with amount 0 and the breakdown from
     * SettlementGroupAmountBreakdown.emptyBreakdown().
     */
    fun emptyGroup(): SettlementGroupResponse {
      return SettlementGroupResponse(
        amount = 0,
        amountBreakdown = SettlementGroupAmountBreakdown.emptyBreakdown(),
        id = ""
      )
    }

    fun fromJson(json: String): SettlementGroupResponse {
      return Gson().fromJson(
        json,
        SettlementGroupResponse::class.java
      )
    }
  }
}
