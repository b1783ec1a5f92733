/*
 * Converts AvsResponse to and from a JSON object with four fields: whether a street address was
 * provided, whether a zip was provided, and the AvsResult for each. Both directions hand every
 * field to the Gson context, so AvsResult is mapped by whatever that context uses for enums. On
 * reading, a missing provided flag becomes false, while a missing result stays null.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.enums.AvsResult;
import com.valvonix.sdk.core.internal.base.BaseAvsResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AvsResponseTypeAdapter implements JsonSerializer<AvsResponse>, JsonDeserializer<AvsResponse> {
    @Override
    public AvsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject element = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        JsonElement streetAddressProvidedElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "streetAddressProvided")
                : null;
        JsonElement streetAddressResultElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "streetAddressResult")
                : null;
        JsonElement zipProvidedElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "zipProvided")
                : null;
        JsonElement zipResultElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "zipResult")
                : null;

        // Boolean.TYPE asks for a primitive boolean, but a missing element still comes back null;
        // the constructor call below turns that null into false.
        Boolean streetAddressProvided = context != null
                ? (Boolean) context.deserialize(streetAddressProvidedElement, Boolean.TYPE)
                : null;
        // With Gson's built-in enum handling, an unknown name gives null, so the result is treated
        // as if it were missing.
        AvsResult streetAddressResult = context != null
                ? (AvsResult) context.deserialize(streetAddressResultElement, AvsResult.class)
                : null;
        Boolean zipProvided = context != null
                ? (Boolean) context.deserialize(zipProvidedElement, Boolean.TYPE)
                : null;
        AvsResult zipResult = context != null
                ? (AvsResult) context.deserialize(zipResultElement, AvsResult.class)
                : null;

        // For example, input holding only zipProvided true and a zipResult gives
        // streetAddressProvided false, a null streetAddressResult, zipProvided true and that
        // zipResult.
        return new BaseAvsResponse(
                streetAddressProvided != null ? streetAddressProvided : false,
                streetAddressResult,
                zipProvided != null ? zipProvided : false,
                zipResult
        );
    }

    /**
     * All four keys are always written. A null src serializes each value as JsonNull, and a null
     * context adds null, which JsonObject also stores as JsonNull.
     */
    @Override
    public JsonElement serialize(AvsResponse src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // Because the provided flags are written as JSON booleans, reading them back through
        // deserialize keeps true or false and does not fall back to the default.
        jsonObject.add(
                "streetAddressProvided",
                context != null
                        ? context.serialize(src != null ? (Boolean) src.getStreetAddressProvided() : null)
                        : null
        );
        jsonObject.add(
                "streetAddressResult",
                context != null
                        ? context.serialize(src != null ? src.getStreetAddressResult() : null)
                        : null
        );
        jsonObject.add(
                "zipProvided",
                context != null
                        ? context.serialize(src != null ? (Boolean) src.getZipProvided() : null)
                        : null
        );
        jsonObject.add(
                "zipResult",
                context != null
                        ? context.serialize(src != null ? src.getZipResult() : null)
                        : null
        );

        return jsonObject;
    }
}
