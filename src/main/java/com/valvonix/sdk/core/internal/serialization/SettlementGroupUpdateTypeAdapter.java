package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.interfaces.ExpectedSettlementTimeTransition;
import com.valvonix.sdk.core.interfaces.SettlementGroupStateTransition;
import com.valvonix.sdk.core.interfaces.SettlementGroupUpdate;
import com.valvonix.sdk.core.internal.base.BaseSettlementGroupUpdate;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * JSON serializer and deserializer for types implementing the [SettlementGroupUpdate] interface.
 */
public final class SettlementGroupUpdateTypeAdapter implements JsonSerializer<SettlementGroupUpdate>,
        JsonDeserializer<SettlementGroupUpdate> {
    /**
     * Deserializes the [JsonElement] into the specific object type represented by [T].
     *
     * @param json The [JsonElement] that needs to be deserialized.
     * @param typeOfT The type of the universal object type.
     * @param context The deserialization context.
     * @return The deserialized object.
     */
    @Override
    public SettlementGroupUpdate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ExpectedSettlementTimeTransition expectedSettlementTimeTransition = null;
        SettlementGroupStateTransition stateTransition = null;
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        // Plain get returns null for a missing key, and the context then turns that into a null
        // value below.
        JsonElement timestampJsonElement = jsonObject != null ? jsonObject.get("timestamp") : null;
        JsonElement stateJsonElement = jsonObject != null ? jsonObject.get("state") : null;
        JsonElement expectedSettlementTimeJsonElement = jsonObject != null ? jsonObject.get("expectedSettlementTime") : null;
        // The "state" key holds a transition object rather than a bare state, so it is
        // deserialized as SettlementGroupStateTransition. Both transitions may be null.
        expectedSettlementTimeTransition = context != null ? (ExpectedSettlementTimeTransition) context.deserialize(expectedSettlementTimeJsonElement, ExpectedSettlementTimeTransition.class) : null;
        stateTransition = context != null ? (SettlementGroupStateTransition) context.deserialize(stateJsonElement, SettlementGroupStateTransition.class) : null;
        Date timestamp = null;
        if(context != null) {
            timestamp = (Date) context.deserialize(timestampJsonElement, Date.class);
        }
        // A missing or unreadable timestamp is replaced by the current time, so deserializing the
        // same JSON twice gives different timestamps.
        if(timestamp == null) {
            timestamp = new Date();
        }
        return new BaseSettlementGroupUpdate(expectedSettlementTimeTransition, stateTransition, timestamp);
    }

    /**
     * Serializes the provided object into a [JsonElement].
     *
     * @param src The object that needs to be converted to a [JsonElement].
     * @param typeOfSrc The type of the universal object type.
     * @param context The serialization context.
     * @return Returns the serialized object.
     */
    @Override
    public JsonElement serialize(SettlementGroupUpdate src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The keys mirror those read in deserialize. Nulls are written as JSON null, so all three
        // keys are always present.
        Object serialized = context != null ? context.serialize(src != null ?  src.getTimestamp() : null) : null;
        jsonObject.add("timestamp", (JsonElement) serialized);
        serialized = context != null ? context.serialize(src != null ? src.getState() : null) : null;
        jsonObject.add("state", (JsonElement) serialized);
        serialized = null;
        if(context != null) {
            serialized = context.serialize(src != null ?  src.getExpectedSettlementTime() : null);
        }
        jsonObject.add("expectedSettlementTime", (JsonElement) serialized);
        return jsonObject;
    }
}
