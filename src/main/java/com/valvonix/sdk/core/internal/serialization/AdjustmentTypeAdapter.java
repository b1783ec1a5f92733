/*
 * Serializes an Adjustment as a JSON object with one tipAmount field, and hands the tip value to
 * the Gson context to convert.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.Adjustment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AdjustmentTypeAdapter implements JsonSerializer<Adjustment> {

    @Override
    public JsonElement serialize(Adjustment src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // A null source or a null context gives a null tipAmount, which JsonObject.add stores as
        // JsonNull, so the key is always present.
        JsonElement tipJson = context != null
                ? context.serialize(src != null ? src.getTipAmount() : null)
                : null;
        jsonObject.add("tipAmount", tipJson);

        return jsonObject;
    }
}
