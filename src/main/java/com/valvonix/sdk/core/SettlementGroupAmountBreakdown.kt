/*
 * Groups the four kinds of amounts that make up a settlement group total into lists. @JsonAdapter
 * makes Gson serialize the class through the named custom type adapter instead of by reflection.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.core.internal.serialization.SettlementGroupAmountBreakdownTypeAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * Describes details about how different types of amounts contributed to the total amount of a SettlementGroup.
 */
@JsonAdapter(SettlementGroupAmountBreakdownTypeAdapter::class)
data class SettlementGroupAmountBreakdown(
	val automaticAdjustments: List<SettlementGroupAutomaticAdjustmentBreakdown>,
	val positiveAmountTransactions: List<SettlementGroupTransactionsBreakdown>,
	val negativeAmountTransactions: List<SettlementGroupTransactionsBreakdown>,
	val tips: List<SettlementGroupTipsBreakdown>
) {
	companion object {
		/**
		 * Returns a breakdown whose four lists are all empty, building a new instance on each
		 * call.
		 */
		fun emptyBreakdown(): SettlementGroupAmountBreakdown  = SettlementGroupAmountBreakdown(
			automaticAdjustments = listOf(),
			positiveAmountTransactions = listOf(),
			negativeAmountTransactions = listOf(),
			tips = listOf(),
		)
	}
}
