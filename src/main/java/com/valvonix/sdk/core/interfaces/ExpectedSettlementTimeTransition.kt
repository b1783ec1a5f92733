/*
 * Expected settlement time moving from one date to another, either end nullable; Gson converts it
 * through its adapter.
 */
package com.valvonix.sdk.core.interfaces

import com.valvonix.sdk.core.internal.serialization.ExpectedSettlementTimeTransitionTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

@JsonAdapter(ExpectedSettlementTimeTransitionTypeAdapter::class)
interface ExpectedSettlementTimeTransition {
    val from: Date?

    val to: Date?
}
