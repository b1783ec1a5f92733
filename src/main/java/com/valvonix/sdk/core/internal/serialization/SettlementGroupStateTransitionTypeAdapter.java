package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.enums.SettlementGroupState;
import com.valvonix.sdk.core.interfaces.SettlementGroupStateTransition;
import com.valvonix.sdk.core.internal.base.BaseSettlementGroupStateTransition;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * JSON serializer and deserializer for types implementing the [SettlementGroupStateTransition] interface.
 */
public final class SettlementGroupStateTransitionTypeAdapter implements JsonSerializer
<SettlementGroupStateTransition>, JsonDeserializer<SettlementGroupStateTransition> {
    /**
     * Deserializes the [JsonElement] into the specific object type represented by [T].
     *
     * @param json The [JsonElement] that needs to be deserialized.
     * @param typeOfT The type of the universal object type.
     * @param context The deserialization context.
     * @return The deserialized object.
     */
    @Override
    public SettlementGroupStateTransition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;

        JsonElement fromJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "from") : null;
        JsonElement toJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "to") : null;

        // Both ends start as UNKNOWN, so a missing context, a missing key or an unrecognized value
        // never leaves a null state.
        SettlementGroupState from = SettlementGroupState.UNKNOWN;
        SettlementGroupState to = SettlementGroupState.UNKNOWN;
        if(context != null) {
            SettlementGroupState value = (SettlementGroupState) context.deserialize(fromJsonElement, SettlementGroupState.class);
            from = value != null ? value : SettlementGroupState.UNKNOWN;

            // The two ends are resolved independently: one can be UNKNOWN while the other holds a
            // real state.
            SettlementGroupState value2 = (SettlementGroupState) context.deserialize(toJsonElement, SettlementGroupState.class);
            to = value2 != null ? value2 : SettlementGroupState.UNKNOWN;
        }
        return new BaseSettlementGroupStateTransition(from, to);
    }

    /**
     * Serializes the provided object into a [JsonElement].
     *
     * @param src The object that needs to be converted to a [JsonElement].
     * @param typeOfSrc The type of the universal objec type.
     * @param context The serialization context.
     * @return Returns the serialized object.
     */
    @Override
    public JsonElement serialize(SettlementGroupStateTransition src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // Both keys are always written. A null src, a null getter result or a missing context
        // becomes JSON null. The key names match those read in deserialize.
        Object fromElement = context != null ? context.serialize(src != null ? src.getFrom() : null) : null;
        jsonObject.add("from", (JsonElement) fromElement);
        Object toElement = null;
        if (context != null) {
            toElement = context.serialize(src != null ? src.getTo() : null);
        }
        jsonObject.add("to", (JsonElement) toElement);
        return jsonObject;
    }
}
