/*
 * Turns a settlement group's amount JSON into a SettlementGroupAmountBreakdown holding four lists:
 * automatic adjustments, positive-amount transactions, negative-amount transactions and tips.
 * deserialize pulls each array out of the top-level object and hands it, together with the Gson
 * context, to a builder method. The positive and negative arrays share
 * buildTransactionsBreakdowns. Each builder walks its array, skips elements that are not JSON
 * objects, reads each field through the context and replaces a null result with 0 or an UNKNOWN
 * enum constant. A missing array yields an empty list, so none of the four lists passed on from
 * here is null.
 */
package com.valvonix.sdk.core.internal.serialization;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.SettlementGroupAmountBreakdown;
import com.valvonix.sdk.core.SettlementGroupAutomaticAdjustmentBreakdown;
import com.valvonix.sdk.core.SettlementGroupTipsBreakdown;
import com.valvonix.sdk.core.SettlementGroupTransactionsBreakdown;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.enums.NetworkType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSON deserializer for [SettlementGroupAmountBreakdown].
 */
public final class SettlementGroupAmountBreakdownTypeAdapter implements JsonDeserializer<SettlementGroupAmountBreakdown> {
    @Override
    public SettlementGroupAmountBreakdown deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<SettlementGroupAutomaticAdjustmentBreakdown> automaticAdjustments;
        List<SettlementGroupTransactionsBreakdown> positiveTransactions;
        List<SettlementGroupTransactionsBreakdown> negativeTransactions;
        List<SettlementGroupTipsBreakdown> tips;
        // A null json leaves jsonObject null, so all four arrays below are null and the result is
        // a breakdown of four empty lists.
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        // getAsJsonArray gives null for an absent member, and each builder turns that null into an
        // empty list; the JSON keys for transactions are positiveAmountTransactions and
        // negativeAmountTransactions.
        JsonArray automaticAdjustmentsJsonArray = jsonObject != null ? jsonObject.getAsJsonArray("automaticAdjustments") : null;
        JsonArray positiveAmountTransactionsJsonArray = jsonObject != null ? jsonObject.getAsJsonArray("positiveAmountTransactions") : null;
        JsonArray negativeAmountTransactionsJsonArray = jsonObject != null ? jsonObject.getAsJsonArray("negativeAmountTransactions") : null;
        JsonArray tipsJsonArray = jsonObject != null ? jsonObject.getAsJsonArray("tips") : null;
        automaticAdjustments = buildAutomaticAdjustments(context, automaticAdjustmentsJsonArray);
        // Positive and negative transactions go through the same builder; nothing here checks the
        // sign of an amount, so each list holds whatever its array contains.
        positiveTransactions = buildTransactionsBreakdowns(context, positiveAmountTransactionsJsonArray);
        negativeTransactions = buildTransactionsBreakdowns(context, negativeAmountTransactionsJsonArray);
        tips = buildTips(context, tipsJsonArray);
        // Arguments follow the constructor's positional order: adjustments, positive transactions,
        // negative transactions, tips.
        return new SettlementGroupAmountBreakdown(automaticAdjustments, positiveTransactions, negativeTransactions, tips);
    }

    /**
     * Builds a list of automatic adjustment breakdowns from the passed JSON array.
     *
     * @param context       The deserialization context.
     * @param automaticAdjustmentsJsonArray The JSON array of automatic adjustment breakdowns to be processed.
     * @return The list of automatic adjustment breakdowns.
     */
    private List<SettlementGroupAutomaticAdjustmentBreakdown> buildAutomaticAdjustments(
            JsonDeserializationContext context,
            JsonArray automaticAdjustmentsJsonArray
    )
    {
            List items;
            Integer amount;
            Integer count;
            NetworkType network;
            // A null array short-circuits to Kotlin's shared empty list instead of allocating a
            // new one.
            if (automaticAdjustmentsJsonArray != null) {
                List destination = new ArrayList();
                Iterator iterator = automaticAdjustmentsJsonArray.iterator();

                while (iterator.hasNext()) {
                    JsonElement item = (JsonElement) iterator.next();
                    // Entries that are not objects, such as numbers, strings or JSON nulls, are
                    // dropped without error, so [{"amount":100}, 7] yields a one-item list.
                    if (item.isJsonObject()) {
                        JsonObject jsonObject = BaseGsonSerializerKt.getJsonObject(item);
                        JsonElement amountJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amount") : null;
                        JsonElement countJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "count") : null;
                        JsonElement labelJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "label") : null;
                        JsonElement networkJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "network") : null;
                        // Fields are read from the JSON in the order amount, count, label, network
                        // but passed as amount, label, count, network. Whenever the context
                        // returns null, amount and count fall back to 0 and network to
                        // NetworkType.UNKNOWN, while label has no fallback and stays null. For
                        // example {"amount":250,"label":"fee"} becomes (250, "fee", 0, UNKNOWN).
                        // With a null context every object entry still produces an item, holding
                        // only these defaults.
                        SettlementGroupAutomaticAdjustmentBreakdown adjustment = new SettlementGroupAutomaticAdjustmentBreakdown((amount = context != null ? (Integer) context.deserialize(amountJsonElement, Integer.TYPE) : null) != null ? amount : 0, context != null ? (String)context.deserialize(labelJsonElement, String.class) : null, (count = context != null ? (Integer) context.deserialize(countJsonElement, Integer.TYPE) : null) != null ? count : 0, (network = context != null ? (NetworkType) context.deserialize(networkJsonElement, NetworkType.class) : null) != null ? network : NetworkType.UNKNOWN);
                        destination.add(adjustment);
                    }
                }
                // Hands back the collected items through Kotlin's toList rather than the working
                // ArrayList.
                items = CollectionsKt.toList(destination);
            } else {
                items = EmptyList.INSTANCE;
            }
            return items;
    }

    /**
     * Builds a list of transactions breakdowns from the passed JSON array.
     *
     * @param context       The deserialization context.
     * @param transactionsBreakdownsJsonArray The JSON array of ttransactions breakdowns to be processed.
     * @return The list of transactions breakdowns.
     */
    private List<SettlementGroupTransactionsBreakdown> buildTransactionsBreakdowns(
            JsonDeserializationContext context,
            JsonArray transactionsBreakdownsJsonArray
    )
    {
        List items;
        Integer amount;
        CardBrand brand;
        Integer count;
        NetworkType network;
        // Same null-array rule as the adjustments builder: absence of the member gives the shared
        // empty list.
        if (transactionsBreakdownsJsonArray != null) {
            List destination = new ArrayList();
            Iterator iterator = transactionsBreakdownsJsonArray.iterator();

            while (iterator.hasNext()) {
                JsonElement item = (JsonElement) iterator.next();
                // Non-object entries are skipped here as well, so the output can be shorter than
                // the input array.
                if (item.isJsonObject()) {
                    JsonObject jsonObject = BaseGsonSerializerKt.getJsonObject(item);

                    JsonElement amountJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amount") : null;
                    JsonElement countJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "count") : null;
                    JsonElement brandJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "brand") : null;
                    JsonElement networkJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "network") : null;
                    // Constructor order is amount, brand, count, network; a null amount or count
                    // becomes 0, a null brand becomes CardBrand.UNKNOWN and a null network becomes
                    // NetworkType.UNKNOWN. For example {"count":2} becomes (0, CardBrand.UNKNOWN,
                    // 2, NetworkType.UNKNOWN).
                    SettlementGroupTransactionsBreakdown breakdown = new SettlementGroupTransactionsBreakdown((amount = context != null ? (Integer) context.deserialize(amountJsonElement, Integer.TYPE) : null) != null ? amount : 0, (brand = context != null ? (CardBrand) context.deserialize(brandJsonElement, CardBrand.class) : null) != null ? brand : CardBrand.UNKNOWN, (count = context != null ? (Integer) context.deserialize(countJsonElement, Integer.TYPE) : null) != null ? count : 0, (network = context != null ? (NetworkType) context.deserialize(networkJsonElement, NetworkType.class) : null) != null ? network : NetworkType.UNKNOWN);
                    destination.add(breakdown);
                }
            }
            // The same builder serves both transaction arrays, so the copying and defaults apply
            // equally to positive and negative lists.
            items = CollectionsKt.toList(destination);
        } else {
            items = EmptyList.INSTANCE;
        }
            return items;
    }

    /**
     * Builds a list of tips breakdowns from the passed JSON array.
     *
     * @param context       The deserialization context.
     * @param tipsBreakdownsJsonArray The JSON array of tips breakdowns to be processed.
     * @return The list of tips breakdowns.
     */
    private List<SettlementGroupTipsBreakdown> buildTips(
            JsonDeserializationContext context,
            JsonArray tipsBreakdownsJsonArray
    )
    {
        List items;
        Integer amount;
        Integer count;
        NetworkType network;
            // An absent tips member yields Kotlin's shared empty list.
            if (tipsBreakdownsJsonArray != null) {
            List destination = new ArrayList();
            Iterator iterator = tipsBreakdownsJsonArray.iterator();

            while (iterator.hasNext()) {
                JsonElement item = (JsonElement) iterator.next();
                // Only JSON objects become tips; any other entry is skipped.
                if (item.isJsonObject()) {
                    JsonObject jsonObject = BaseGsonSerializerKt.getJsonObject(item);

                    JsonElement amountJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amount") : null;
                    JsonElement countJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "count") : null;
                    JsonElement networkJsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "network") : null;

                    // Tips carry neither label nor brand; {"amount":300,"count":4} becomes (300,
                    // 4, NetworkType.UNKNOWN), and a null context gives (0, 0, UNKNOWN) for each
                    // object entry.
                    SettlementGroupTipsBreakdown tip = new SettlementGroupTipsBreakdown((amount = context != null ? (Integer) context.deserialize(amountJsonElement, Integer.TYPE) : null) != null ? amount : 0, (count = context != null ? (Integer) context.deserialize(countJsonElement, Integer.TYPE) : null) != null ? count : 0, (network = context != null ? (NetworkType) context.deserialize(networkJsonElement, NetworkType.class) : null) != null ? network : NetworkType.UNKNOWN);
                    destination.add(tip);
                }
            }
            // Returns the collected tips through Kotlin's toList, like the other two builders.
            items = CollectionsKt.toList(destination);
        } else {
            items = EmptyList.INSTANCE;
        }
            return items;
    }
}
