/*
 * Pairs the settlement group state a group moved from with the state it moved to; neither end may
 * be null, unlike both ends of ExpectedSettlementTimeTransition.
 */
package com.valvonix.sdk.core.interfaces

import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.internal.serialization.SettlementGroupStateTransitionTypeAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * The from and to states are serialized through SettlementGroupStateTransitionTypeAdapter.
 */
@JsonAdapter(SettlementGroupStateTransitionTypeAdapter::class)
interface SettlementGroupStateTransition {
    val from: SettlementGroupState

    val to: SettlementGroupState
}
