/*
 * Wraps a list of settlement groups, which Gson converts through SettlementGroupDataTypeAdapter
 * instead of by reflection.
 */
package com.valvonix.sdk.core.internal.network.models

import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.internal.serialization.SettlementGroupDataTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(SettlementGroupDataTypeAdapter::class)
data class SettlementGroupData(
    val list: List<SettlementGroup>,
)
