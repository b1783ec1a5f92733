/*
 * Reads an error JSON object into an ApiV2Error whose message and code are set once, when the
 * object is built. Only a string message and a numeric code are kept. Any other value, or input
 * that is not an object, leaves that field null.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.internal.network.models.ApiV2Error;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class ApiV2ErrorTypeAdapter implements JsonDeserializer<ApiV2Error> {

    @Override
    public ApiV2Error deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        JsonElement messageElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "message")
                : null;
        JsonElement codeElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "code")
                : null;

        // The anonymous instance captures the two elements and parses them in its instance
        // initializer, so the getters only return the stored values.
        return new ApiV2Error() {
            private final String message;
            private final Integer code;

            {
                String parsedMessage = null;
                boolean hasParsedMessage = false;
                if (messageElement != null && messageElement.isJsonPrimitive()) {
                    hasParsedMessage = true;
                }

                // A primitive that is not a string, such as a number or boolean, leaves message
                // null and is not turned into text.
                if (hasParsedMessage && messageElement.getAsJsonPrimitive().isString()) {
                    parsedMessage = messageElement.getAsString();
                }
                message = parsedMessage;

                Integer parsedCode = null;
                boolean hasParsedCode = false;
                if (codeElement != null && codeElement.isJsonPrimitive()) {
                    hasParsedCode = true;
                }

                // A numeric string such as "42" fails the isNumber check and leaves code null. A
                // number that is not whole is narrowed by getAsInt.
                if (hasParsedCode && codeElement.getAsJsonPrimitive().isNumber()) {
                    parsedCode = codeElement.getAsInt();
                }
                code = parsedCode;
            }

            @Override
            public Integer getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}
