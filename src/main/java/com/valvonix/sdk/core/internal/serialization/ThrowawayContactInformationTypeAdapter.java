/*
 * Converts the contact information of a throwaway gateway merchant account to and from a JSON
 * object with three string properties (emailAddress, name and phoneNumber) for Gson. Reading and
 * writing are independent, and neither keeps state between calls.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount;
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ThrowawayContactInformationTypeAdapter
        implements JsonSerializer<BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation>,
        JsonDeserializer<BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation> {
    @Override
    public ThrowawayContactInformation deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Each step guards against null, so a null element yields contact information with all
        // three fields null rather than throwing. A null context has the same result even when the
        // JSON holds values.
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        JsonElement emailAddress = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "emailAddress") : null;
        JsonElement name = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "name") : null;
        JsonElement phoneNumber = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "phoneNumber") : null;
        return  new ThrowawayContactInformation(
                context != null ? context.deserialize(emailAddress, String.class) : null,
                context != null ? context.deserialize(name, String.class) : null,
                context != null ? context.deserialize(phoneNumber, String.class) : null
        );
    }

    @Override
    public JsonElement serialize(ThrowawayContactInformation src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.addProperty("emailAddress", src != null ? src.getEmailAddress() : null);
        // Only name falls back to an empty string. The other two keep null, which Gson stores as
        // JsonNull, so a null src becomes {"emailAddress":null,"name":"","phoneNumber":null}
        // before Gson's null-output settings apply.
        result.addProperty("name", (src != null && src.getName() != null) ? src.getName() : "");
        result.addProperty("phoneNumber", src != null ? src.getPhoneNumber() : null);
        return result;
    }
}
