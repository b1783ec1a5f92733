/*
 * Gson adapter that writes an Amount as {"value": cents} and reads it back as a BaseAmount. On
 * input it accepts that object form, a plain number, or a string that holds the object in
 * ByteConverters' three-digit byte encoding. It works through a chain of attempts that each return
 * null on failure. Any input it cannot read becomes an amount of 0 rather than an error.
 */
package com.valvonix.sdk.common.internal.serialization;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.base.BaseAmount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class AmountTypeAdapter implements JsonSerializer<Amount>, JsonDeserializer<Amount> {
    /**
     * The byte-encoded object form is tried first. Only when the decoded text is not an object
     * carrying a readable "value" is the primitive read as a plain number.
     */
    private final Integer parseInt(JsonPrimitive jsonPrimitive) {
        Integer attemptParseObjectFormat = attemptParseObjectFormat(jsonPrimitive);
        return attemptParseObjectFormat == null ? attemptParseInt(jsonPrimitive) : attemptParseObjectFormat;
    }

    /**
     * Gson's intValue truncates, so 12.7 becomes 12. A string primitive that is not numeric throws
     * NumberFormatException, and that maps to null.
     */
    private final Integer attemptParseInt(JsonPrimitive jsonPrimitive) {
        try {
            return Integer.valueOf(jsonPrimitive.getAsNumber().intValue());
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Only a present, non-null primitive "value" is read. A missing key, JSON null, a nested
     * object or an array all yield null.
     */
    private final Integer attemptParseValue(JsonObject jsonObject) {
        JsonElement jsonElement = jsonObject.has("value") ? jsonObject.get("value") : null;
        try {
            if (!(jsonElement != null && jsonElement.isJsonNull()) && jsonElement != null && jsonElement.isJsonPrimitive()) {
                JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
                Intrinsics.checkNotNullExpressionValue(asJsonPrimitive, "value.asJsonPrimitive");
                return attemptParseInt(asJsonPrimitive);
            }
            return null;
        } catch (IllegalStateException | JsonSyntaxException | NumberFormatException unused) {
            return null;
        }
    }

    // The primitive may hold a byte-encoded JSON object carrying the "value" field.
    private final Integer attemptParseObjectFormat(JsonPrimitive jsonPrimitive) {
        // For a number primitive this gives its decimal text, which is then run through fromBytes
        // like any other string.
        String asString = jsonPrimitive.getAsString();
        try {
            JsonParser jsonParser = new JsonParser();
            ByteConverters byteConverters = ByteConverters.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(asString, "string");
            JsonElement parse = jsonParser.parse(byteConverters.fromBytes(asString));
            // Decoded text that parses to anything other than an object, such as a bare string or
            // number, is not an amount in object form.
            if (parse.isJsonObject()) {
                JsonObject asJsonObject = parse.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject, "json.asJsonObject");
                return attemptParseValue(asJsonObject);
            }
            return null;
        } catch (JsonSyntaxException unused) {
            return null;
        }
    }

    /**
     * Examples: {"value":1250} gives 1250, a bare 1250 gives 1250 through the fallback, and JSON
     * null, an array, or an unreadable value gives 0.
     */
    @Override // com.google.gson.JsonDeserializer
    public Amount deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        int i;
        Integer intOrNull = null;
        if (jsonElement != null) {
            if (!jsonElement.isJsonNull()) {
                if (jsonElement.isJsonObject()) {
                    JsonObject asJsonObject = jsonElement.getAsJsonObject();
                    Intrinsics.checkNotNullExpressionValue(asJsonObject, "json.asJsonObject");
                    intOrNull = attemptParseValue(asJsonObject);
                } else if (jsonElement.isJsonPrimitive()) {
                    JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
                    Intrinsics.checkNotNullExpressionValue(asJsonPrimitive, "json.asJsonPrimitive");
                    intOrNull = parseInt(asJsonPrimitive);
                }
            }
            i = intOrNull != null ? intOrNull.intValue() : 0;
        } else {
            i = 0;
        }
        return new BaseAmount(i);
    }

    /**
     * Writes the object form that deserialize's object branch reads back. With no context, "value"
     * is stored as JSON null, and a null amount also ends up as null.
     */
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(Amount amount, Type type, JsonSerializationContext serializationContext) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("value", serializationContext == null ? null : serializationContext.serialize(amount != null ? Integer.valueOf(amount.asCents()) : null));
        return jsonObject;
    }
}
