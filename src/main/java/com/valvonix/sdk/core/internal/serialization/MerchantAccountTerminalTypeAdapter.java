/*
 * Converts a card terminal between JSON and the Terminal type through Gson. deserialize reads
 * serialNumber, model and application, delegating each to the context, and builds a
 * BaseMerchantAccount.Terminal. serialize writes the same three keys plus a manufacturer taken
 * from the model, a key deserialize never reads.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.common.enums.DeviceModel;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class MerchantAccountTerminalTypeAdapter implements JsonSerializer<MerchantAccount.Terminal>,
        JsonDeserializer<MerchantAccount.Terminal> {
    @Override
    public MerchantAccount.Terminal deserialize(final JsonElement json, final Type typeOfT,
                                                final JsonDeserializationContext context) {
        final JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        final JsonElement serialNumberElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "serialNumber")
                : null;
        final JsonElement modelElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "model")
                : null;
        final JsonElement applicationElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "application")
                : null;

        // The application element is requested as MerchantAccount.Terminal.Application.class, so
        // Gson applies whatever handles that type, and the result is cast to
        // BaseMerchantAccount.Terminal.Application; any other concrete result would throw
        // ClassCastException here.
        return new BaseMerchantAccount.Terminal(
                context != null ? (String)context.deserialize(serialNumberElement, String.class) : null,
                context != null ? (DeviceModel)context.deserialize(modelElement, DeviceModel.class) : null,
                context != null
                        ? (BaseMerchantAccount.Terminal.Application)context.deserialize(applicationElement,
                            MerchantAccount.Terminal.Application.class)
                        : null
        );
    }

    @Override
    public JsonElement serialize(final MerchantAccount.Terminal src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();

        // serialNumber is written as a plain string property, while model and application go
        // through the context so their own adapters apply.
        jsonObject.addProperty("serialNumber", src != null ? src.getSerialNumber() : null);
        jsonObject.add("model",
                context != null ? context.serialize(src != null ? src.getModel() : null) : null);
        jsonObject.add("application",
                context != null ? context.serialize(src != null ? src.getApplication() : null) : null);
        // manufacturer is derived from the model only when serializing; a null src or null model
        // writes JSON null for it.
        final DeviceModel model = src != null ? src.getModel() : null;
        jsonObject.add("manufacturer",
                context != null ? context.serialize(model != null ? model.getDeviceManufacturer() : null) : null);

        return jsonObject;
    }
}
