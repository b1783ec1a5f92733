/*
 * A settlement group update: optional changes of expected settlement time and of state, stamped
 * with a non-null timestamp; Gson uses its adapter.
 */
package com.valvonix.sdk.core.interfaces

import com.valvonix.sdk.core.internal.serialization.SettlementGroupUpdateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

@JsonAdapter(SettlementGroupUpdateTypeAdapter::class)
interface SettlementGroupUpdate {
    val expectedSettlementTime: ExpectedSettlementTimeTransition?

    val state: SettlementGroupStateTransition?

    val timestamp: Date
}
