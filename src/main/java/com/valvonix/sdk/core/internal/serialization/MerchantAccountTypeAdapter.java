/*
 * Converts a whole merchant account between JSON and MerchantAccount through Gson, delegating
 * nested parts such as permissions, terminal, error, enums and the time zone to the context so
 * their own adapters apply. deserialize gathers each field's element, accepting alternative key
 * names, some of them single letters, fills defaults for the API key, both base URLs, the account
 * id and the processor, and builds a BaseMerchantAccount. Settlement data is split:
 * allowManualSettlement and scheme sit in a nested settlement object, while localBatchTime and
 * batchTimeZone sit at the top level, and serialize writes them back in those same places.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.valvonix.sdk.core.internal.interfaces.UpdatableMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TimeZone;

public final class MerchantAccountTypeAdapter implements JsonSerializer<MerchantAccount>,
        JsonDeserializer<MerchantAccount> {
    /**
     * The declared return type is UpdatableMerchantAccount, narrower than the MerchantAccount the
     * interface names, which Java allows as a covariant return.
     */
    @Override
    public UpdatableMerchantAccount deserialize(final JsonElement json, final Type typeOfT,
                                             final JsonDeserializationContext context) {
        final JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        // The second name is an alternative key for the same field; serialize writes only the long
        // name.
        final JsonElement apiKeyElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "apiKey", "c") : null;
        final JsonElement baseV1UrlElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "baseV1Url", "b")
                : null;
        final JsonElement baseV2UrlElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "baseV2Url", "g")
                : null;
        final JsonElement merchantAccountIdElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "merchantAccountId",
                    "id", "d")
                : null;
        final JsonElement midElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "mid", "merchantId")
                : null;
        final JsonElement nameElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "name")
                : null;
        final JsonElement permissionsElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "permissions", "e")
                : null;
        final JsonElement processorElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "processor")
                : null;
        final JsonElement publicKeyElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "publicKey")
                : null;
        final JsonElement statusElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "status")
                : null;
        final JsonElement terminalElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "terminal")
                : null;
        final JsonElement tidElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "tid", "terminalId")
                : null;
        final JsonElement tippingModeElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "tippingMode")
                : null;
        final JsonElement errorElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "error", "f")
                : null;
        final JsonElement settlementElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "settlement")
                : null;
        // settlement is read as a nested object; when it is absent, both lookups below give null.
        final JsonObject settlementObject = settlementElement != null
                ? BaseGsonSerializerKt.getJsonObject(settlementElement)
                : null;
        final JsonElement allowManualSettlementElement = settlementObject != null
                ? BaseGsonSerializerKt.getJsonElement(settlementObject, "allowManualSettlement")
                : null;
        final JsonElement schemeElement = settlementObject != null
                ? BaseGsonSerializerKt.getJsonElement(settlementObject, "scheme")
                : null;
        // localBatchTime and batchTimeZone are read from the top level, not from the settlement
        // object, matching where serialize puts them.
        final JsonElement localBatchTimeElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "localBatchTime")
                : null;
        final JsonElement batchTimeZoneElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "batchTimeZone")
                : null;

        // A settlement is only built when at least one of its fields is present
        boolean hasSettlement =
                !(schemeElement == null && localBatchTimeElement == null && batchTimeZoneElement == null);

        final String apiKey = (context != null ? (String)context.deserialize(apiKeyElement, String.class) : null);
        // A missing apiKey becomes an empty string, so this path never builds an account with a
        // null key; merchantAccountId below gets the same treatment.
        String safeApiKey = apiKey != null ? apiKey : "";
        final String baseV1Url = (context != null ? (String)context.deserialize(baseV1UrlElement, String.class) : null);
        // Missing base URLs fall back to fixed default endpoints, one for each API version.
        String safeBaseV1Url = baseV1Url != null ? baseV1Url : "https://api-v1.payments.example";
        final String baseV2Url = (context != null ? (String)context.deserialize(baseV2UrlElement, String.class) : null);
        String safeBaseV2Url = baseV2Url != null ? baseV2Url : "https://api-v2.payments.example";
        final GeneralError error = context != null
                ? (GeneralError)context.deserialize(errorElement, GeneralError.class)
                : null;
        final String merchantAccountId =
                (context != null ? (String)context.deserialize(merchantAccountIdElement, String.class) : null);
        String safeMerchantAccountId = merchantAccountId != null ? merchantAccountId : "";
        final String mid = context != null ? (String)context.deserialize(midElement, String.class) : null;
        final String name = context != null ? (String)context.deserialize(nameElement, String.class) : null;
        final MerchantAccount.Permissions permissions = context != null
                ? (MerchantAccount.Permissions)context.deserialize(permissionsElement, MerchantAccount.Permissions.class)
                : null;
        final MerchantAccountProcessor processor =
                (context != null ? (MerchantAccountProcessor)context.deserialize(processorElement,
                        MerchantAccountProcessor.class)
                : null);
        // A null processor, as from a missing key, becomes MerchantAccountProcessor.UNKNOWN
        // instead of staying null.
        MerchantAccountProcessor safeProcessor = processor != null ? processor : MerchantAccountProcessor.UNKNOWN;
        final String publicKey = context != null ? (String)context.deserialize(publicKeyElement, String.class) : null;

        BaseMerchantAccount.Settlement settlement;
        // hasSettlement ignores allowManualSettlement: JSON holding only
        // settlement.allowManualSettlement true gives a null settlement, while JSON holding only
        // localBatchTime builds one with the flag false.
        if (hasSettlement) {
            final Boolean allowManualSettlement = context != null
                    ? (Boolean)context.deserialize(allowManualSettlementElement, Boolean.TYPE)
                    : null;
            // A missing flag defaults to false, so a settlement object carrying only a scheme
            // gives allowManualSettlement false.
            settlement = new BaseMerchantAccount.Settlement(
                    allowManualSettlement != null ? allowManualSettlement : false,
                    context != null ? (MerchantAccountSettlementScheme)context.deserialize(schemeElement,
                            MerchantAccountSettlementScheme.class) : null,
                    context != null ? (String)context.deserialize(localBatchTimeElement, String.class) : null,
                    context != null ? (TimeZone)context.deserialize(batchTimeZoneElement, TimeZone.class) : null
            );
        } else {
            settlement = null;
        }

        // Unlike the fields above, status, terminal, tid, tippingMode, mid, name, publicKey,
        // permissions and error get no default and may stay null.
        final MerchantAccountStatus status = context != null
                ? (MerchantAccountStatus)context.deserialize(statusElement, MerchantAccountStatus.class)
                : null;
        final MerchantAccount.Terminal terminal = context != null
                ? (MerchantAccount.Terminal)context.deserialize(terminalElement, MerchantAccount.Terminal.class)
                : null;
        final String tid =
                (context != null ? (String)context.deserialize(tidElement, String.class)
                : null);
        final TippingMode tippingMode =
                (context != null ? (TippingMode)context.deserialize(tippingModeElement, TippingMode.class)
                        : null);

        // Argument order must follow the BaseMerchantAccount constructor; several neighbours share
        // the String type, so a swap would compile and mix values up.
        return new BaseMerchantAccount(
                safeApiKey,
                safeBaseV1Url,
                safeBaseV2Url,
                error,
                safeMerchantAccountId,
                mid,
                name,
                permissions,
                safeProcessor,
                publicKey,
                settlement,
                status,
                terminal,
                tid,
                tippingMode
        );
    }

    /**
     * Plain strings use addProperty and nested or enum values go through the context; a null src
     * or context leaves JSON null under each key, and none of the short key names are written.
     */
    @Override
    public JsonElement serialize(final MerchantAccount src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("apiKey", src != null ? src.getApiKey() : null);
        jsonObject.addProperty("baseV1Url", src != null ? src.getBaseV1Url() : null);
        jsonObject.addProperty("baseV2Url", src != null ? src.getBaseV2Url() : null);
        jsonObject.addProperty("merchantAccountId", src != null ? src.getMerchantAccountId() : null);
        jsonObject.addProperty("mid", src != null ? src.getMid() : null);
        jsonObject.addProperty("name", src != null ? src.getName() : null);
        jsonObject.add("permissions", context != null ? context.serialize(src != null ? src.getPermissions() : null) : null);
        jsonObject.add("processor", context != null ? context.serialize(src != null ? src.getProcessor() : null) : null);
        jsonObject.addProperty("publicKey", src != null ? src.getPublicKey() : null);
        jsonObject.add("status", context != null ? context.serialize(src != null ? src.getStatus() : null) : null);
        jsonObject.add("terminal", context != null ? context.serialize(src != null ? src.getTerminal() : null) : null);
        jsonObject.addProperty("tid", src != null ? src.getTid() : null);
        jsonObject.add("tippingMode", context != null ? context.serialize(src != null ? src.getTippingMode() : null) : null);

        // error is written only when src is an UpdatableMerchantAccount; for any other source the
        // key is left out.
        if (src instanceof UpdatableMerchantAccount) {
            jsonObject.add("error", context != null ? context.serialize(((UpdatableMerchantAccount) src).getError()) : null);
        }

        if (src != null) {
            final MerchantAccount.Settlement settlement = src.getSettlement();

            // A null settlement writes none of the four settlement keys.
            if (settlement != null) {
                final JsonObject settlementJson = new JsonObject();

                settlementJson.addProperty("allowManualSettlement", settlement.getAllowManualSettlement());
                settlementJson.add("scheme", context != null ? context.serialize(settlement.getScheme()) : null);
                jsonObject.add("settlement", settlementJson);

                // The explicit TimeZone.class makes Gson use its TimeZone handling even when the
                // object is a TimeZone subclass; this key and localBatchTime go at the top level
                // beside settlement.
                jsonObject.add("batchTimeZone", (context != null ? context
                        .serialize(settlement.getTimeZone(), TimeZone.class) : null));
                jsonObject.addProperty("localBatchTime", settlement.getTime());
            }
        }

        return jsonObject;
    }
}
