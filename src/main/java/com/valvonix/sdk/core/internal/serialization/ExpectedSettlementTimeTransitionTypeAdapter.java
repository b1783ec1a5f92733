/*
 * Converts a settlement time transition, a pair of from and to dates, to and from a two-key JSON
 * object. Both dates pass through the Gson context, so their text form is set by that Gson
 * instance's date handling.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.interfaces.ExpectedSettlementTimeTransition;
import com.valvonix.sdk.core.internal.base.BaseExpectedSettlementTimeTransition;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class ExpectedSettlementTimeTransitionTypeAdapter implements JsonSerializer<ExpectedSettlementTimeTransition>, JsonDeserializer<ExpectedSettlementTimeTransition> {
    /**
     * A null element, an absent key or a null context leaves the matching date null; the result is
     * always a new BaseExpectedSettlementTimeTransition, never null.
     */
    @Override // com.google.gson.JsonDeserializer
    public ExpectedSettlementTimeTransition deserialize(JsonElement element, Type type,
            JsonDeserializationContext context) {
        JsonObject jsonObject;
        if (element != null) {
            jsonObject = BaseGsonSerializerKt.getJsonObject(element);
        } else {
            jsonObject = null;
        }
        JsonElement fromElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "from") : null;
        JsonElement toElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "to") : null;
        return new BaseExpectedSettlementTimeTransition(
                context != null ? (Date) context.deserialize(fromElement, Date.class) : null,
                context != null ? (Date) context.deserialize(toElement, Date.class) : null);
    }

    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(ExpectedSettlementTimeTransition transition, Type type,
            JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("from",
                context != null ? context.serialize(transition != null ? transition.getFrom() : null) : null);
        // Written as an if rather than the conditional used for from, with the same outcome:
        // without a context, add stores JsonNull under the to key.
        JsonElement toElement = null;
        if (context != null) {
            toElement = context.serialize(transition != null ? transition.getTo() : null);
        }
        jsonObject.add("to", toElement);
        return jsonObject;
    }
}
