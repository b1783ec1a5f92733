/*
 * Gson adapter that maps a GeneralError to and from an object with "message" and "code" fields.
 * Deserialization finds the fields through BaseGsonSerializerKt helpers and decodes them through
 * the context. Anything missing is replaced with a default: "Unknown error" for the message and 0
 * for the code.
 */
package com.valvonix.sdk.common.internal.serialization;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class GeneralErrorAdapter implements JsonSerializer<GeneralError>, JsonDeserializer<GeneralError> {
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(GeneralError generalError, Type type, JsonSerializationContext serializationContext) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", generalError == null ? null : generalError.getMessage());
        // The code goes through the context, so with no context it is stored as JSON null.
        // {"message":"x","code":5} is the usual shape.
        jsonObject.add("code", serializationContext == null ? null : serializationContext.serialize(generalError != null ? Integer.valueOf(generalError.getCode()) : null));
        return jsonObject;
    }

    @Override // com.google.gson.JsonDeserializer
    public GeneralError deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        // When the input or its object form is null, both field elements stay null, and the
        // defaults below then apply.
        JsonObject jsonObject = jsonElement == null ? null : BaseGsonSerializerKt.getJsonObject(jsonElement);
        JsonElement jsonElement2 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "message") : null;
        JsonElement jsonElement3 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "code") : null;
        // Gson decodes a null element to null, so a missing "message" falls through to the default
        // text just as a missing context does.
        String str = deserializationContext == null ? null : (String) deserializationContext.deserialize(jsonElement2, String.class);
        if (str == null) {
            str = "Unknown error";
        }
        // The code is decoded as a primitive int. A missing code or context gives 0, so
        // {"message":"x"} yields GeneralError("x", 0).
        Integer num = deserializationContext != null ? (Integer) deserializationContext.deserialize(jsonElement3, Integer.TYPE) : null;
        return new GeneralError(str, num != null ? num.intValue() : 0);
    }
}
