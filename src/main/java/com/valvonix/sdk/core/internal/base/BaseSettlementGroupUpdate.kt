/*
 * Immutable snapshot of what changed in a settlement group: optional transitions of expected
 * settlement time and of state, plus when the update was made. Gson uses the named type adapter.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.interfaces.ExpectedSettlementTimeTransition
import com.valvonix.sdk.core.interfaces.SettlementGroupStateTransition
import com.valvonix.sdk.core.interfaces.SettlementGroupUpdate
import com.valvonix.sdk.core.internal.serialization.SettlementGroupUpdateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

@JsonAdapter(SettlementGroupUpdateTypeAdapter::class)
internal data class BaseSettlementGroupUpdate(
    override val expectedSettlementTime: ExpectedSettlementTimeTransition?,
    override val state: SettlementGroupStateTransition?,
    override val timestamp: Date
) : SettlementGroupUpdate {
    companion object {
        /**
         * Neither transition is set, and the timestamp is the current time at the call.
         */
        fun blank() = BaseSettlementGroupUpdate(
            null,
            null,
            Date()
        )
    }
}
