/*
 * Gson adapter for Surcharge. It writes a flat object with "value" as the amount in cents and
 * "label", and reads such objects back into a BaseSurcharge. Input may be a JSON object or a
 * string holding the object in ByteConverters' three-digit byte encoding, which is decoded first.
 * Defaults of a zero amount and an empty label stand in for missing parts, so BaseSurcharge's null
 * checks are never hit from here.
 */
package com.valvonix.sdk.common.internal.serialization;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.common.internal.base.BaseSurcharge;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SurchargeTypeAdapter implements JsonSerializer<Surcharge>, JsonDeserializer<Surcharge> {
    /**
     * Cents are written as a bare number, not as the nested object AmountTypeAdapter produces. A
     * null surcharge gives {"value":null,"label":null}.
     */
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(Surcharge surcharge, Type type, JsonSerializationContext serializationContext) {
        JsonObject jsonObject = new JsonObject();
        Amount amount = surcharge == null ? null : surcharge.getAmount();
        jsonObject.addProperty("value", amount == null ? null : Integer.valueOf(amount.asCents()));
        jsonObject.addProperty("label", surcharge == null ? null : surcharge.getLabel());
        return jsonObject;
    }

    @Override // com.google.gson.JsonDeserializer
    public Surcharge deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        JsonElement jsonElement2 = null;
        // A non-string primitive, an array or JSON null gives no object here, so both fields stay
        // null and the result is a zero, empty-label surcharge.
        JsonObject jsonObject = jsonElement == null ? null : getJsonObject(jsonElement);
        JsonElement jsonElement3 = jsonObject == null ? null : getJsonElement(jsonObject, "value");
        if (jsonObject != null) {
            jsonElement2 = getJsonElement(jsonObject, "label");
        }
        // The "value" element is decoded as Amount by whatever adapter the context holds. Without
        // a context, or when decoding gives null, the amount falls back to 0 cents.
        Amount amount = deserializationContext == null ? null : (Amount) deserializationContext.deserialize(jsonElement3, Amount.class);
        if (amount == null) {
            amount = new BaseAmount(0);
        }
        // The label is decoded the same way, and a missing label or context becomes an empty
        // string.
        String str = deserializationContext == null ? null : (String) deserializationContext.deserialize(jsonElement2, String.class);
        if (str == null) {
            str = "";
        }
        return new BaseSurcharge(amount, str);
    }

    /**
     * Candidate keys are checked in argument order, and the first one present wins. A key that is
     * present but holds JSON null still returns JsonNull rather than null.
     */
    private final JsonElement getJsonElement(JsonObject jsonObject, String... key) {
        String foundKey = null;
        int length = key.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String candidate = key[i];
            if (jsonObject.has(candidate)) {
                foundKey = candidate;
                break;
            }
            i++;
        }
        if (foundKey == null) {
            return null;
        }
        return jsonObject.get(foundKey);
    }

    private final JsonObject getJsonObject(JsonElement jsonElement) {
        // A string primitive is treated as byte-encoded JSON: it is decoded with fromBytes,
        // parsed, and then read as an object.
        if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
            JsonParser jsonParser = new JsonParser();
            ByteConverters byteConverters = ByteConverters.INSTANCE;
            String asString = jsonElement.getAsString();
            Intrinsics.checkNotNullExpressionValue(asString, "asString");
            jsonElement = jsonParser.parse(byteConverters.fromBytes(asString));
        } else if (!jsonElement.isJsonObject()) {
            return null;
        }
        return jsonElement.getAsJsonObject();
    }
}
