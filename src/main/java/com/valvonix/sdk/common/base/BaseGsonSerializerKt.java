/*
 * Static helpers that null-check their receiver and pass the work to the BaseGsonSerializer
 * singleton.
 */
package com.valvonix.sdk.common.base;

import kotlin.collections.ArraysKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class BaseGsonSerializerKt {
    /**
     * Keys are tried in the given order, and the first one present wins; for keys ("id", "uuid")
     * on {"uuid":5} the result is 5, and it is null if no key is present.
     */
    public static final JsonElement getJsonElement(JsonObject jsonObject, String... values) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(values, "values");
        return BaseGsonSerializer.INSTANCE.getJsonElement(jsonObject, ArraysKt.toList(values));
    }

    public static final JsonObject getJsonObject(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        return BaseGsonSerializer.INSTANCE.getJsonObject(element);
    }
}
