/*
 * Converts a SettlementGroup to and from a flat JSON object whose members are id,
 * actualSettlementTime, expectedSettlementTime, merchantAccount, sequenceNumber, updates and
 * state, with settlementScheme added on output. deserialize reads each member through the Gson
 * context and builds a BaseSettlementGroup, substituting a blank merchant account and
 * SettlementGroupState.UNKNOWN when those come back null. serialize writes each member through the
 * context as well, except that the merchant account is reduced by getMerchantAccount to an object
 * carrying only its id. Dates, updates and the state therefore depend on whatever adapters the
 * same Gson instance has registered.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.SettlementGroupState;
import com.valvonix.sdk.core.interfaces.SettlementGroupUpdate;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccount;
import com.valvonix.sdk.core.internal.base.BaseSettlementGroup;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JSON serializer and deserializer for the [SettlementGroup] interface.
 */
public final class SettlementGroupTypeAdapter implements JsonSerializer<SettlementGroup>,
        JsonDeserializer<SettlementGroup>
{
    /**
     * Converts the passed object into a JSON sub-object for use during serialization of the [SettlementGroup] type.
     */
    private final JsonObject getMerchantAccount(MerchantAccount week) {
        // Returns null for a null account; otherwise an object whose only member is "id", set from
        // getMerchantAccountId, so every other account field is left out of the output.
        JsonObject jsonObject = null;
        if(week != null) {
            JsonObject destination = new JsonObject();
            destination.addProperty("id", week.getMerchantAccountId());
            jsonObject = destination;
        }
        return jsonObject;
    }

    /**
     * Deserializes the [JsonElement] into the specific object type represented by [T].
     *
     * @param json The [JsonElement] that needs to be deserialized.
     * @param typeOfT The type of the universal object type.
     * @param context The deserialization context.
     * @return The deserialized object.
     */
    @Override
    public SettlementGroup deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<SettlementGroupUpdate> updates;
        // A null json leaves every element below null, and the group is then built from nulls and
        // defaults.
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        JsonElement idJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "id") : null;
        JsonElement actualSettlementTimeJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "actualSettlementTime") : null;
        JsonElement expectedSettlementTimeJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "expectedSettlementTime") : null;
        JsonElement merchantAccountJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "merchantAccount") : null;
        JsonElement sequenceNumberJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "sequenceNumber") : null;
        JsonElement updatesJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "updates") : null;
        JsonElement stateJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "state") : null;
        // The anonymous TypeToken subclass keeps the generic ArrayList<SettlementGroupUpdate> type
        // at runtime, so the context can deserialize each entry as a SettlementGroupUpdate rather
        // than as raw JSON.
        Type updatesType = (new TypeToken<ArrayList<SettlementGroupUpdate>>() {}).getType();

        // id and both times get no fallback: they stay null when the member is absent or the
        // context is null.
        String id = context != null ? (String) context.deserialize(idJsonElement, String.class) : null;
        Date actualSettlementTime = context != null ? (Date) context.deserialize(actualSettlementTimeJsonElement, Date.class) : null;
        Date expectedSettlementTime = context != null ? (Date) context.deserialize(expectedSettlementTimeJsonElement, Date.class) : null;
        MerchantAccount merchantAccount = null;
        if(context != null) {
            merchantAccount = (MerchantAccount) context.deserialize(merchantAccountJsonElement, MerchantAccount.class);
        }
        // Unlike id and dates, the merchant account always ends up non-null, falling back to
        // BaseMerchantAccount.Companion.blank().
        if(merchantAccount == null) {
            merchantAccount = BaseMerchantAccount.Companion.blank();
        }

        // sequenceNumber is read as a primitive int through the context, but the boxed result can
        // still be null and is passed on as is.
        Integer sequenceNumber = context != null ? (Integer) context.deserialize(sequenceNumberJsonElement, Integer.TYPE) : null;
        SettlementGroupState state = null;
        if(context != null) {
            state = (SettlementGroupState) context.deserialize(stateJsonElement, SettlementGroupState.class);
        }
        // A missing or unreadable state becomes SettlementGroupState.UNKNOWN, matching the
        // fallback used for state transitions.
        if(state == null) {
            state = SettlementGroupState.UNKNOWN;
        }

        // updates has no empty-list fallback, so a null context or absent member gives a null
        // list.
        if(context != null) {
            updates = ((List) context.deserialize(updatesJsonElement, updatesType));
        } else {
            updates = null;
        }
        // Arguments are positional: the actual settlement time comes before the id, followed by
        // expected time, merchant account, sequence number, state and updates.
        return new BaseSettlementGroup(actualSettlementTime, id, null, expectedSettlementTime, merchantAccount, sequenceNumber, state, updates, 4, null);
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
    public JsonElement serialize(SettlementGroup src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();
        // addProperty with a null value stores JSON null, so the "id" key is present even when src
        // is null.
        jsonObject.addProperty("id", src != null ? src.getSettlementGroupId() : null);
        JsonElement actualSettlementTime = null;
        if (context != null) {
            actualSettlementTime = context.serialize(src != null ? src.getActualSettlementTime() : null);
        }
        // add with a null element also stores JSON null, so every key below is written even when
        // the context is null.
        jsonObject.add("actualSettlementTime",actualSettlementTime);

        JsonElement expectedSettlementTime = null;
        if (context != null) {
            expectedSettlementTime = context.serialize(src != null ? src.getExpectedSettlementTime() : null);
        }
        jsonObject.add("expectedSettlementTime",expectedSettlementTime);

        // Only the account id is written; reading it back goes through the context as a
        // MerchantAccount, so the other account fields are not restored from this output.
        JsonObject merchantAccount = getMerchantAccount(src != null ? src.getMerchantAccount() : null);
        jsonObject.add("merchantAccount",merchantAccount);

        MerchantAccountSettlementScheme scheme = null;

        // The scheme is taken from the account's settlement and stays null if the context, src,
        // account or settlement is null.
        if (context != null) {
            Object schemeValue;
            MerchantAccount accountSrc = src != null ? src.getMerchantAccount() : null;
            if (accountSrc != null) {
                MerchantAccount.Settlement settlement = accountSrc.getSettlement();
                if (settlement != null) {
                    schemeValue = settlement.getScheme();
                    scheme = (MerchantAccountSettlementScheme)schemeValue ;
                }
            }

        }
        JsonElement settlementScheme = null;
        if(context != null) {
            settlementScheme = context.serialize(scheme);
        }
        // deserialize reads no settlementScheme member, so this value is written on output only.
        jsonObject.add("settlementScheme",settlementScheme);

        jsonObject.addProperty("sequenceNumber", src != null ? src.getSequenceNumber() : null);

        JsonElement updates = null;
        if (context != null) {
            // The updates list goes through the context, so each entry uses whatever serializer is
            // registered for its type.
            updates = context.serialize(src != null ? src.getUpdates() : null);
        }
        jsonObject.add("updates",updates);

        JsonElement state = null;
        if (context != null) {
            state = context.serialize(src != null ? src.getState() : null);
        }
        // The state is written through the context, which is also the path deserialize uses to
        // read it back.
        jsonObject.add("state",state);

        return jsonObject;
    }
}
