/*
 * Carries the string-keyed map type Gson uses to read record metadata.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TransactionRecordTypeAdapter$deserialize$metadataValue$1
extends TypeToken<Map<String, ? extends Object>> {
}
