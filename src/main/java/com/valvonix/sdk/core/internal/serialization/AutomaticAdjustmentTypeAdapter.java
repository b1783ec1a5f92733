/*
 * Converts AutomaticAdjustment to and from JSON with a value and a label. Reading accepts either a
 * JSON object or a string that holds the object in ByteConverters' encoded form. It decodes that
 * string, then passes value to the context as an Amount and label as a String. A missing amount
 * defaults to zero and a missing label to an empty string. Writing puts the amount's asCents()
 * number straight into value and does not go through the context.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.common.internal.serialization.ByteConverters;
import com.valvonix.sdk.core.AutomaticAdjustment;
import com.valvonix.sdk.core.base.BaseAutomaticAdjustment;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AutomaticAdjustmentTypeAdapter
        implements JsonSerializer<AutomaticAdjustment>, JsonDeserializer<AutomaticAdjustment> {
    @Override
    public AutomaticAdjustment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject element = json != null ? getJsonObject(json) : null;
        JsonElement valueElement = element != null ? getJsonElement(element, "value") : null;
        JsonElement labelElement = element != null ? getJsonElement(element, "label") : null;

        Amount amount = context != null
                ? (Amount) context.deserialize(valueElement, Amount.class)
                : null;
        String label = context != null
                ? (String) context.deserialize(labelElement, String.class)
                : null;

        // For example, input holding only a label Fee gives amount 0 and label Fee; an empty
        // object gives amount 0 and an empty label.
        return new BaseAutomaticAdjustment(
                amount != null ? amount : new BaseAmount(0),
                label != null ? label : ""
        );
    }

    /**
     * Returns the value of the first key in keys that the object contains, so callers can list
     * other names in order of preference. Null comes back when none of them is present.
     */
    private JsonElement getJsonElement(JsonObject jsonObject, String... keys) {
        String key = null;
        for (String potentialKey : keys) {
            if (jsonObject.has(potentialKey)) {
                key = potentialKey;
                break;
            }
        }

        return key != null ? jsonObject.get(key) : null;
    }

    /**
     * Any other kind of element, such as a number, array or JsonNull, gives null, which makes
     * deserialize fall back to both defaults.
     */
    private JsonObject getJsonObject(JsonElement jsonElement) {
        JsonElement jsonObject = null;

        // A string value carries the object in ByteConverters' encoded form
        if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
            JsonParser parser = new JsonParser();
            jsonObject = parser.parse(ByteConverters.INSTANCE.fromBytes(jsonElement.getAsString()));
        } else if (jsonElement.isJsonObject()) {
            jsonObject = jsonElement;
        }

        // If the decoded text parses to something other than an object, getAsJsonObject throws
        // IllegalStateException.
        return jsonObject != null ? jsonObject.getAsJsonObject() : null;
    }

    @Override
    public JsonElement serialize(AutomaticAdjustment src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // addProperty stores a null Number or String as JsonNull, so a null src, or a missing
        // amount, still writes the value and label keys.
        jsonObject.addProperty("value", src != null && src.getAmount() != null
                ? src.getAmount().asCents() : null
        );
        jsonObject.addProperty("label", src != null ? src.getLabel() : null);

        return jsonObject;
    }
}
