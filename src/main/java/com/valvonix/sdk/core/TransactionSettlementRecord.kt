/*
 * Settlement position of a transaction as a sequence number and an item number, both nullable;
 * Gson uses the annotated adapter.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.core.internal.serialization.TransactionSettlementRecordTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TransactionSettlementRecordTypeAdapter::class)
interface TransactionSettlementRecord {
    val sequenceNumber: Int?

    val itemNumber: Int?
}
