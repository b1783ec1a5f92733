/*
 * Converts a terminal application, which holds only a name, between JSON and the Application type
 * through Gson. deserialize reads the "name" key, has the context turn it into an ApplicationName
 * and wraps it in a BaseMerchantAccount.Terminal.Application; serialize writes the name back under
 * the same key.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.ApplicationName;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class MerchantAccountTerminalApplicationTypeAdapter implements
        JsonSerializer<MerchantAccount.Terminal.Application>,
        JsonDeserializer<MerchantAccount.Terminal.Application> {
    @Override
    public MerchantAccount.Terminal.Application deserialize(final JsonElement json,
                                                            final Type typeOfT,
                                                            final JsonDeserializationContext context) {
        final JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        final JsonElement nameElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "name") : null;

        // The Application object is built in every case; a null context leaves its name null.
        return new BaseMerchantAccount.Terminal.Application(
                context != null ? (ApplicationName)context.deserialize(nameElement, ApplicationName.class) : null
        );
    }

    @Override
    public JsonElement serialize(final MerchantAccount.Terminal.Application src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();

        // The name goes through the context, so Gson's handling of ApplicationName decides its
        // JSON form; a null src or context writes JSON null.
        jsonObject.add("name", context != null ? context.serialize(src != null ? src.getName() : null) : null);

        return jsonObject;
    }
}
