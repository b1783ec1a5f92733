/*
 * Carries the List-of-String type Gson needs to deserialize authorization codes.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TransactionRecordTypeAdapter$deserialize$2
extends TypeToken<List<? extends String>> {
}
