package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Performs JSON serialization and deserialization of [ThrowawayAddress] models.
 */
public final class ThrowawayAddressTypeAdapter implements JsonSerializer<BaseThrowawayGatewayMerchantAccount.ThrowawayAddress>,
        JsonDeserializer<BaseThrowawayGatewayMerchantAccount.ThrowawayAddress> {
    /**
     * Deserializes the [JsonElement] into the specific object type represented by [T].
     *
     * @param json The [JsonElement] that needs to be deserialized.
     * @param typeOfT The type of the universal object type.
     * @param context The deserialization context.
     * @return The deserialized object.
     */
    @Override
    public BaseThrowawayGatewayMerchantAccount.ThrowawayAddress deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        // The street line is read from "streetAddress", the same key that serialize writes.
        JsonElement streetJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "streetAddress") : null;
        JsonElement cityJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "city") : null;
        JsonElement stateJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "state") : null;
        JsonElement zipJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "zip") : null;

        // The fields start null and stay null when the context is absent or the key is missing. No
        // defaults are applied, so any of the four may be null.
        String street = null;
        String city = null;
        String state = null;
        String zip = null;
        if(context != null) {
             street = (String) context.deserialize(streetJsonElement, String.class) ;
        }
        if(context != null) {
            city = (String) context.deserialize(cityJsonElement, String.class) ;
        }
        if(context != null) {
            state = (String) context.deserialize(stateJsonElement, String.class) ;
        }
        if(context != null) {
            zip = (String) context.deserialize(zipJsonElement, String.class) ;
        }
        return new BaseThrowawayGatewayMerchantAccount.ThrowawayAddress(street, city, state, zip) ;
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
    public JsonElement serialize(BaseThrowawayGatewayMerchantAccount.ThrowawayAddress src, Type typeOfSrc, JsonSerializationContext context) {
        // No context is needed here because all four values are plain strings. addProperty writes
        // a null string as JSON null, so every key is present even for a null src.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("streetAddress", src != null ? src.getStreetAddress() : null);
        jsonObject.addProperty("city", src != null ? src.getCity() : null);
        jsonObject.addProperty("state", src != null ? src.getState() : null);
        jsonObject.addProperty("zip", src != null ? src.getZip() : null);
        return jsonObject;
    }
}
