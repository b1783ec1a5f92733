/*
 * Converts AmountBreakdown to and from a JSON object with automaticAdjustment, base, surcharge,
 * tax and tip fields. Reading looks each field up through the BaseGsonSerializerKt helpers and
 * passes the nested elements to the Gson context, so whatever that context maps
 * AutomaticAdjustment, Amount and Surcharge to does the real conversion. Writing mirrors this, and
 * wraps each amount in a new BaseAmount first. On reading, a missing base becomes BaseAmount(0),
 * and the other missing parts become null.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.AutomaticAdjustment;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AmountBreakdownTypeAdapter
        implements JsonSerializer<AmountBreakdown>, JsonDeserializer<AmountBreakdown> {

    @Override
    public AmountBreakdown deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // With null json every element below stays null, and Gson's context returns null for a
        // null element, so the result has a zero base and nothing else.
        JsonObject element = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        JsonElement automaticAdjustmentElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "automaticAdjustment")
                : null;
        JsonElement baseElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "base")
                : null;
        JsonElement surchargeElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "surcharge")
                : null;
        JsonElement taxElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "tax")
                : null;
        JsonElement tipElement = element != null
                ? BaseGsonSerializerKt.getJsonElement(element, "tip")
                : null;

        // automaticAdjustment and base go to the context even when absent, because a null element
        // comes back as null; surcharge, tax and tip below check that their element is present
        // first.
        AutomaticAdjustment automaticAdjustment = context != null
                ? (AutomaticAdjustment) context.deserialize(automaticAdjustmentElement, AutomaticAdjustment.class)
                : null;
        Amount base = context != null
                ? (Amount) context.deserialize(baseElement, Amount.class)
                : null;

        // Base is the only part with a default. For example, input holding only tax gives base 0,
        // that tax, and a null adjustment, surcharge and tip.
        return new BaseAmountBreakdown(
                automaticAdjustment,
                base != null ? base : new BaseAmount(0),
                surchargeElement != null
                        ? context != null
                                ? (Surcharge) context.deserialize(surchargeElement, Surcharge.class)
                                : null
                        : null,
                taxElement != null
                        ? context != null
                                ? (Amount) context.deserialize(taxElement, Amount.class)
                                : null
                        : null,
                tipElement != null && context != null
                        ? (Amount) context.deserialize(tipElement, Amount.class)
                        : null
        );
    }

    /**
     * Every key is always written. A null src or a null context writes JsonNull for each key,
     * because a null value passed to add is stored as JsonNull.
     */
    @Override
    public JsonElement serialize(AmountBreakdown src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.add("automaticAdjustment", context != null
                ? context.serialize(src != null ? src.getAutomaticAdjustment() : null)
                : null);
        // Base, tax and tip are wrapped in a new BaseAmount, so the context serializes them as
        // BaseAmount and not as the breakdown's own Amount type.
        jsonObject.add("base", context != null
                ? context.serialize(src != null && src.getBase() != null ? new BaseAmount(src.getBase()) : null)
                : null);
        jsonObject.add("surcharge", context != null
                ? context.serialize(src != null ? src.getSurcharge() : null)
                : null);
        jsonObject.add("tax", context != null
                ? context.serialize(src != null && src.getTax() != null ? new BaseAmount(src.getTax()) : null)
                : null);
        jsonObject.add("tip", context != null
                ? context.serialize(src != null && src.getTip() != null ? new BaseAmount(src.getTip()) : null)
                : null);

        return jsonObject;
    }
}
