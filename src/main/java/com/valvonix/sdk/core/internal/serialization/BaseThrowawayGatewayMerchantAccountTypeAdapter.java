/*
 * Converts a gateway merchant account between Gson JSON trees and
 * BaseThrowawayGatewayMerchantAccount. deserialize reads each field from the top-level object,
 * with several accepted key spellings for some fields, and turns each raw element into its typed
 * value through the Gson context. It fills fixed defaults for a missing key, base URLs, id,
 * processor and manual-settlement flag, and builds the settlement group only when at least one of
 * its parts is present. serialize writes the matching shape back, so deserialize can read its
 * output.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.enums.Industry;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.TimeZone;

import static com.valvonix.sdk.common.base.BaseGsonSerializerKt.getJsonElement;
import static com.valvonix.sdk.common.base.BaseGsonSerializerKt.getJsonObject;

/**
 * CustomTypeAdapter implementation for deserializing and serializing BaseThrowawayGatewayMerchantAccount at the
 * top level with properly processed values
 */
public final class BaseThrowawayGatewayMerchantAccountTypeAdapter implements JsonSerializer<BaseThrowawayGatewayMerchantAccount>, JsonDeserializer<MerchantAccount> {
    /**
     * The return type is the concrete account class, although the interface is declared for
     * MerchantAccount; Java allows this narrower return type on an override. A null json leaves jo
     * null, so every element stays null. Gson's context turns each null element into a null value,
     * which leaves an account made only of defaults and nulls.
     */
    @Override
    public BaseThrowawayGatewayMerchantAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jo = json != null ? getJsonObject(json) : null;
        JsonElement allowManualSettlement = jo != null ? getJsonElement(jo, "allowManualSettlement") : null;
        JsonElement address = jo != null ? getJsonElement(jo, "address") : null;
        // apiKey and both base URLs each also accept a one-letter alternate key. Every listed name
        // is passed to getJsonElement for the same field.
        JsonElement apiKey = jo != null ? getJsonElement(jo, "apiKey", "c") : null;
        JsonElement baseV1Url = jo != null ? getJsonElement(jo, "baseV1Url", "b") : null;
        JsonElement baseV2Url = jo != null ? getJsonElement(jo, "baseV2Url", "g") : null;
        JsonElement contactInformation = jo != null ? getJsonElement(jo, "contactInformation") : null;
        JsonElement createdAt = jo != null ? getJsonElement(jo, "createdAt") : null;
        JsonElement industry = jo != null ? getJsonElement(jo, "industry") : null;
        // merchantAccountId accepts "id", which is the key serialize writes. mid and tid likewise
        // accept "merchantId" and "terminalId", the keys serialize emits for them.
        JsonElement merchantAccountId = jo != null ? getJsonElement(jo, "merchantAccountId", "id", "d") : null;
        JsonElement mid = jo != null ? getJsonElement(jo, "mid", "merchantId") : null;
        JsonElement name = jo != null ? getJsonElement(jo, "name") : null;
        JsonElement permissions = jo != null ? getJsonElement(jo, "permissions", "e") : null;
        JsonElement processor = jo != null ? getJsonElement(jo, "processor") : null;
        JsonElement publicKey = jo != null ? getJsonElement(jo, "publicKey") : null;
        JsonElement status = jo != null ? getJsonElement(jo, "status") : null;
        JsonElement terminal = jo != null ? getJsonElement(jo, "terminal") : null;
        JsonElement tid = jo != null ? getJsonElement(jo, "tid", "terminalId") : null;
        JsonElement tippingMode = jo != null ? getJsonElement(jo, "tippingMode") : null;
        JsonElement settlement = jo != null ? getJsonElement(jo, "settlement") : null;
        // scheme sits inside a nested settlement object, while localBatchTime and batchTimeZone
        // are read from the top level. scheme stays null when settlement is absent or
        // getJsonObject yields no object for it.
        JsonElement scheme = null;
        if (settlement != null) {
            JsonObject settlementJsonObj = getJsonObject(settlement);
            if (settlementJsonObj != null) {
                scheme = getJsonElement(settlementJsonObj, "scheme");
            }
        }
        JsonElement localBatchTime = jo != null ? getJsonElement(jo, "localBatchTime") : null;
        JsonElement batchTimeZone = jo != null ? getJsonElement(jo, "batchTimeZone") : null;
        JsonElement error = jo != null ? getJsonElement(jo, "error", "f") : null;
        // This is true when any one of scheme, localBatchTime or batchTimeZone is present;
        // allowManualSettlement on its own does not count. For example, {"allowManualSettlement":
        // true} gives a null Settlement. {"localBatchTime": "23:00"} builds one with a null
        // scheme, a null zone and the flag false.
        boolean isSettlementExists = !(scheme == null && localBatchTime == null && batchTimeZone == null);
        // The arguments follow the constructor's positional order, so a new or reordered field
        // must be matched here. A missing apiKey or merchantAccountId becomes an empty string,
        // missing base URLs fall back to the fixed defaults, and a missing processor becomes
        // UNKNOWN. A missing manual-settlement flag deserializes to null and becomes FALSE.
        return new BaseThrowawayGatewayMerchantAccount(
                context != null ? context.deserialize(address, BaseThrowawayGatewayMerchantAccount.ThrowawayAddress.class) : null,
                orDefault(context != null ? (String) context.deserialize(apiKey, String.class) : null, ""),
                orDefault(context != null ? (String) context.deserialize(baseV1Url, String.class) : null, "https://api.getcardflight.com"),
                orDefault(context != null ? (String) context.deserialize(baseV2Url, String.class) : null, "https://api.valvonix.com"),
                context != null ? context.deserialize(contactInformation, BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation.class) : null,
                context != null ? context.deserialize(createdAt, Date.class) : null,
                context != null ? context.deserialize(error, GeneralError.class) : null,
                context != null ? context.deserialize(industry, Industry.class) : null,
                orDefault(context != null ? (String) context.deserialize(merchantAccountId, String.class) : null, ""),
                context != null ? (String) context.deserialize(mid, String.class) : null,
                context != null ? (String) context.deserialize(name, String.class) : null,
                context != null ? context.deserialize(permissions, MerchantAccount.Permissions.class) : null,
                orDefault(context != null ? (MerchantAccountProcessor) context.deserialize(processor, MerchantAccountProcessor.class) : null, MerchantAccountProcessor.UNKNOWN),
                context != null ? (String) context.deserialize(publicKey, String.class) : null,
                !isSettlementExists ? null : new BaseMerchantAccount.Settlement(
                        orDefault(context != null ? (Boolean) context.deserialize(allowManualSettlement, boolean.class) : null, Boolean.FALSE),
                        context != null ? context.deserialize(scheme, MerchantAccountSettlementScheme.class) : null,
                        context != null ? (String) context.deserialize(localBatchTime, String.class) : null,
                        context != null ? context.deserialize(batchTimeZone, TimeZone.class) : null
                        ),
                context != null ? context.deserialize(status, MerchantAccountStatus.class) : null,
                context != null ? context.deserialize(terminal, MerchantAccount.Terminal.class) : null,
                context != null ? (String) context.deserialize(tid, String.class) : null,
                context != null ? context.deserialize(tippingMode, TippingMode.class) : null
        );
    }

    /** Returns the value, or the fallback when the value is null. */
    private static <T> T orDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Each key listed here is written even when its value is null, because JsonObject.add and
     * addProperty store JSON null. A null src or context therefore yields an object of nulls.
     * apiKey, both base URLs, error and the manual-settlement flag are not written, so reading
     * this output back gives their defaults.
     */
    @Override
    public JsonElement serialize(BaseThrowawayGatewayMerchantAccount src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        jo.add("address", context != null ? context.serialize(src != null ? src.getThrowawayAddress() : null) : null);
        jo.add("contactInformation", context != null ? context.serialize(src != null ? src.getThrowawayContactInformation() : null) : null);
        jo.add("createdAt", context != null ? context.serialize(src != null ? src.getCreatedAt() : null) : null);
        jo.add("industry", context != null ? context.serialize(src != null ? src.getIndustry() : null) : null);
        // The id, mid and tid are written as "id", "merchantId" and "terminalId", which are
        // alternate keys that deserialize accepts.
        jo.addProperty("id", src != null ? src.getMerchantAccountId() : null);
        jo.addProperty("merchantId", src != null ? src.getMid() : null);
        jo.addProperty("name", src != null ? src.getName() : null);
        jo.add("permissions", context != null ? context.serialize(src != null ? src.getPermissions() : null) : null);
        jo.add("processor", context != null ? context.serialize(src != null ? src.getProcessor() : null) : null);
        jo.addProperty("publicKey", src != null ? src.getPublicKey() : null);
        jo.add("status", context != null ? context.serialize(src != null ? src.getStatus() : null) : null);
        jo.add("terminal", context != null ? context.serialize(src != null ? src.getTerminal() : null) : null);
        jo.addProperty("terminalId", src != null ? src.getTid() : null);
        jo.add("tippingMode", context != null ? context.serialize(src != null ? src.getTippingMode() : null) : null);
        // Settlement is split the way deserialize reads it: scheme goes inside a nested settlement
        // object, and the batch zone and time go at the top level. With no settlement, none of
        // these keys is written, so deserialize rebuilds a null Settlement.
        MerchantAccount.Settlement settlement = src != null ? src.getSettlement() : null;
        if (settlement != null) {
            JsonObject jo2 = new JsonObject();
            jo2.add("scheme", context != null ? context.serialize(settlement.getScheme()) : null);
            jo.add("settlement", jo2);
            // Passing TimeZone.class makes the context serialize by that declared type rather than
            // by the zone object's runtime class.
            jo.add("batchTimeZone", context != null ? context.serialize(settlement.getTimeZone(), TimeZone.class) : null);
            jo.addProperty("localBatchTime", settlement.getTime());
        }
        return jo;
    }
}
