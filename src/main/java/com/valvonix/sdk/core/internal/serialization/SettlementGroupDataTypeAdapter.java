package com.valvonix.sdk.core.internal.serialization;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.SettlementGroup;
import com.valvonix.sdk.core.internal.network.models.SettlementGroupData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON serializer and deserializer for [SettlementGroupData].
 */
public final class SettlementGroupDataTypeAdapter implements JsonSerializer<SettlementGroupData>,
        JsonDeserializer<SettlementGroupData>
{
    /**
     * Deserializes the [JsonElement] into the specific object type represented by [T].
     *
     * @param json The [JsonElement] that needs to be deserialized.
     * @param typeOfT The type of the universal object type.
     * @param context The deserialization context.
     * @return The deserialized object.
     */
    @Override
    public SettlementGroupData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List dataList;
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        JsonElement jsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "data") : null;
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so each
        // element is deserialized as a SettlementGroup rather than left as raw JSON.
        dataList = context != null ? context.deserialize(jsonElement, new TypeToken<List<? extends SettlementGroup>>(){}.getType()) : null;
        // A missing "data" key or an absent context gives an empty list, so SettlementGroupData
        // never receives null.
        if (dataList == null) {
            dataList = EmptyList.INSTANCE;
        }
        return new SettlementGroupData(dataList);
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
    public JsonElement serialize(SettlementGroupData src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        Object list = null;
        List<? extends SettlementGroup> groupList = null;
        if (context != null) {
            if(src != null) {
                groupList = src.getList();
            }
           list = context.serialize(groupList);
        }
        // Gson stores a null value as JSON null, so "data" is always present in the output, even
        // without a context.
        jsonObject.add("data", (JsonElement) list);
        return jsonObject;
    }
}
