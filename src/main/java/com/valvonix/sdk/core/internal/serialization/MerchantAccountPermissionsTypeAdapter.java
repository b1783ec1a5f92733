/*
 * Converts merchant account permissions between JSON and MerchantAccount.Permissions through Gson.
 * deserialize finds one JSON element per field, handing the Gson context each element to turn into
 * a Boolean or a list of card reader models, then builds a BaseMerchantAccount.Permissions from
 * the six values. serialize writes the same six fields under one fixed name each. A null json, src
 * or context leaves the affected values null and is never dereferenced.
 */
package com.valvonix.sdk.core.internal.serialization;


import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class MerchantAccountPermissionsTypeAdapter implements JsonSerializer<MerchantAccount.Permissions>,
        JsonDeserializer<MerchantAccount.Permissions> {
    @Override
    public MerchantAccount.Permissions deserialize(final JsonElement json, final Type typeOfT,
                                                   final JsonDeserializationContext context) {
        final JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        final JsonElement allowAuthorizationAndCaptureElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "allowAuthorizationAndCapture")
                : null;
        // Alternative key names for one field are passed together; serialize writes the second of
        // them, allowKeyEntered, so its output uses a name this lookup asks for, and chipReaders,
        // quickChipReaders and allowAvs follow the same pattern.
        final JsonElement keyedEntryElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "isKeyedEntryEnabled",
                "allowKeyEntered", "keyed_allowed")
                : null;
        final JsonElement dipElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "dipEnabledReaders", "chipReaders",
                    "emv_approved_readers")
                : null;
        final JsonElement quickChipElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "quickChipEnabledReaders", "quickChipReaders",
                    "quickchip_approved_readers")
                : null;
        final JsonElement avsElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "isAvsEnabled", "allowAvs")
                : null;
        // allowDebit, like allowAuthorizationAndCapture, is looked up under a single name, the
        // same one serialize writes.
        JsonElement debitElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "allowDebit")
                : null;

        // Boolean.TYPE asks the context for the primitive boolean type, but the result is kept
        // boxed, and without a context every value here stays null.
        Boolean allowAuthorizationAndCapture =
                context != null
                        ? (Boolean)context.deserialize(allowAuthorizationAndCaptureElement, Boolean.TYPE)
                        : null;

        Boolean isKeyedEntryEnabled =
                context != null
                        ? (Boolean)context.deserialize(keyedEntryElement, Boolean.TYPE)
                        : null;
        // The anonymous TypeToken subclass captures the full generic list type, which the context
        // needs to build CardReaderModel elements rather than untyped ones.
        List<CardReaderModel> models =
                context != null
                        ? (List<CardReaderModel>)context.deserialize(dipElement,
                            (new TypeToken<List<? extends CardReaderModel>>() {}).getType())
                        : null;
        // The result is copied into a fresh ArrayList; a null list stays null rather than becoming
        // an empty list.
        ArrayList<CardReaderModel> dipEnabledReaders = models != null ? new ArrayList<>(models) : null;
        List<CardReaderModel> quickchipModels =
                context != null
                    ? (List<CardReaderModel>)context.deserialize(quickChipElement,
                        (new TypeToken<List<? extends CardReaderModel>>() {}).getType())
                    : null;
        ArrayList<CardReaderModel> quickChipEnabledReaders = quickchipModels != null
                ? new ArrayList<>(quickchipModels) : null;
        Boolean isAvsEnabled =
                context != null
                    ? (Boolean)context.deserialize(avsElement, Boolean.TYPE)
                    : null;
        Boolean allowDebit = context != null ? (Boolean)context.deserialize(debitElement, Boolean.TYPE) : null;

        // Argument order must match the BaseMerchantAccount.Permissions constructor, since four
        // arguments share the Boolean type and a swap would still compile.
        return new BaseMerchantAccount.Permissions(
                allowAuthorizationAndCapture,
                isKeyedEntryEnabled,
                dipEnabledReaders,
                quickChipEnabledReaders,
                isAvsEnabled,
                allowDebit
        );
    }

    /**
     * Gson stores a null value given to addProperty or add as JSON null, so a null src yields an
     * object with every key present and null values.
     */
    @Override
    public JsonElement serialize(final MerchantAccount.Permissions src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("allowAuthorizationAndCapture", src != null ? src.getAllowAuthorizationAndCapture() : null);
        jsonObject.addProperty("allowKeyEntered", src != null ? src.isKeyedEntryEnabled() : null);
        // The reader lists go through the context, so Gson's handling of CardReaderModel decides
        // how each element is written.
        jsonObject.add("chipReaders",
                context != null ? context.serialize(src != null ? src.getDipEnabledReaders() : null) : null);
        jsonObject.add("quickChipReaders",
                context != null ? context.serialize(src != null ? src.getQuickChipEnabledReaders() : null) : null);
        jsonObject.addProperty("allowAvs", src != null ? src.isAvsEnabled() : null);
        jsonObject.addProperty("allowDebit", src != null ? src.getAllowDebit() : null);

        return jsonObject;
    }
}
