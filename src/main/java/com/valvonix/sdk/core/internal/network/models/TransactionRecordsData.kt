/*
 * Wraps a list of transaction records, which Gson converts through
 * TransactionRecordsDataTypeAdapter rather than by reflection.
 */
package com.valvonix.sdk.core.internal.network.models

import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.internal.serialization.TransactionRecordsDataTypeAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TransactionRecordsDataTypeAdapter::class)
data class TransactionRecordsData(
    val list: List<TransactionRecord>,
)
