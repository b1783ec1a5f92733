/*
 * Builds an EmvConfigsDOLParameters object from a JSON object with five named keys. Each key is
 * deserialized through the Gson context as a list of Parameter, and each null list is replaced by
 * an empty list. The object is then constructed from the five lists in a fixed order.
 */
package com.valvonix.sdk.internal.serialization;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.internal.cardreaders.ingenico.models.EmvConfigsDOLParameters;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.lang.reflect.Type;
import java.util.List;

public final class EmvConfigsDOLParametersTypeAdapter implements JsonDeserializer<EmvConfigsDOLParameters> {
    @Override // com.google.gson.JsonDeserializer
    public EmvConfigsDOLParameters deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A null element gives a null object, and every key lookup below is then skipped, so null
        // is handed on for deserialization.
        JsonObject jsonObject = jsonElement != null ? BaseGsonSerializerKt.getJsonObject(jsonElement) : null;
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose to erasure, so the entries are deserialized as Parameter.
        List list = (List) (jsonDeserializationContext != null ? jsonDeserializationContext.deserialize(jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "Amount") : null, new TypeToken<List<? extends Parameter>>() {
        }.getType()) : null);
        // The same EmptyList.INSTANCE instance replaces every null list below, so the five fields can share one
        // object.
        EmptyList emptyList = EmptyList.INSTANCE;
        // A missing Amount key or a missing context leaves the list null, and it is replaced here
        // so the constructor never receives null.
        if (list == null) {
            list = emptyList;
        }
        List list2 = (List) (jsonDeserializationContext != null ? jsonDeserializationContext.deserialize(jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "ContactlessOnline") : null, new TypeToken<List<? extends Parameter>>() {
        }.getType()) : null);
        if (list2 == null) {
            list2 = emptyList;
        }
        List list3 = (List) (jsonDeserializationContext != null ? jsonDeserializationContext.deserialize(jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "ContactlessResponse") : null, new TypeToken<List<? extends Parameter>>() {
        }.getType()) : null);
        if (list3 == null) {
            list3 = emptyList;
        }
        List list4 = (List) (jsonDeserializationContext != null ? jsonDeserializationContext.deserialize(jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "Online") : null, new TypeToken<List<? extends Parameter>>() {
        }.getType()) : null);
        if (list4 == null) {
            list4 = emptyList;
        }
        List list5 = (List) (jsonDeserializationContext != null ? jsonDeserializationContext.deserialize(jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "Response") : null, new TypeToken<List<? extends Parameter>>() {
        }.getType()) : null);
        if (list5 == null) {
            list5 = emptyList;
        }
        // The argument order must match the constructor: Amount, ContactlessOnline,
        // ContactlessResponse, Online, Response. Swapping two lists would raise no error but would
        // misassign them.
        return new EmvConfigsDOLParameters(list, list2, list3, list4, list5);
    }
}
