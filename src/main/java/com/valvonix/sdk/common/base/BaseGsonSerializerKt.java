package com.valvonix.sdk.common.base;

import bl.ArraysKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ml.Intrinsics;

public final class BaseGsonSerializerKt {
    /**
     * Varargs form for Kotlin-style callers; keys are tried in the order given, and the first
     * present key wins.
     */
    public static final JsonElement getJsonElement(JsonObject jsonObject, String... values) {
        Intrinsics.f(jsonObject, "<this>");
        Intrinsics.f(values, "values");
        return BaseGsonSerializer.INSTANCE.getJsonElement(jsonObject, ArraysKt.V0(values));
    }

    /**
     * Shares the same rules: string elements are parsed as embedded JSON, and other non-objects
     * give null.
     */
    public static final JsonObject getJsonObject(JsonElement element) {
        Intrinsics.f(element, "<this>");
        return BaseGsonSerializer.INSTANCE.getJsonObject(element);
    }
}
