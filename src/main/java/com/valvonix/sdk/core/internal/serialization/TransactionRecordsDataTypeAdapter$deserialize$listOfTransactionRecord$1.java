/*
 * Carries the List-of-TransactionRecord type Gson needs to deserialize the records under data.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.TransactionRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TransactionRecordsDataTypeAdapter$deserialize$listOfTransactionRecord$1
extends TypeToken<List<? extends TransactionRecord>> {
}
