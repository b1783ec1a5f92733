/*
 * Holds a pair of nullable Dates, from and to, behind the ExpectedSettlementTimeTransition
 * interface.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.interfaces.ExpectedSettlementTimeTransition
import com.valvonix.sdk.core.internal.serialization.ExpectedSettlementTimeTransitionTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * Gson uses this adapter instead of mapping the two fields reflectively.
 */
@JsonAdapter(ExpectedSettlementTimeTransitionTypeAdapter::class)
data class BaseExpectedSettlementTimeTransition(
    override val from: Date?,
    override val to: Date?
) : ExpectedSettlementTimeTransition
