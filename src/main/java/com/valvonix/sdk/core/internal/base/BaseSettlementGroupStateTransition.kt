/*
 * Immutable record of a settlement group moving from one state to another. Gson reads and writes
 * it through the named type adapter instead of reflecting over its fields.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.interfaces.SettlementGroupStateTransition
import com.valvonix.sdk.core.internal.serialization.SettlementGroupStateTransitionTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(SettlementGroupStateTransitionTypeAdapter::class)
internal data class BaseSettlementGroupStateTransition(
    override val from: SettlementGroupState,
    override val to: SettlementGroupState
) : SettlementGroupStateTransition
