/*
 * Holds a settlement's item and sequence numbers, either possibly null, as an immutable data class
 * serialized through TransactionSettlementRecordTypeAdapter.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.core.TransactionSettlementRecord
import com.valvonix.sdk.core.internal.serialization.TransactionSettlementRecordTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TransactionSettlementRecordTypeAdapter::class)
internal data class BaseTransactionSettlementRecord(
    override val itemNumber: Int?,
    override val sequenceNumber: Int?
) : TransactionSettlementRecord
