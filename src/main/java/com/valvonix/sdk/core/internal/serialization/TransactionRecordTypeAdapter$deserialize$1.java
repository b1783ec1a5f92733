/*
 * Subclasses TypeToken so the List of TransactionRecord type survives erasure when associated
 * transactions are deserialized.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.TransactionRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TransactionRecordTypeAdapter$deserialize$1
extends TypeToken<List<? extends TransactionRecord>> {
}
