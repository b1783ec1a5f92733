/*
 * Carries the list-of-string-maps type Gson uses to read the dated update entries.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class TransactionRecordTypeAdapter$deserialize$updatesValue$1
extends TypeToken<List<? extends Map<String, ? extends String>>> {
}
