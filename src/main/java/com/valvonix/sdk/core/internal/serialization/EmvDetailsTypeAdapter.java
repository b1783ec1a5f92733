/*
 * Maps EMV transaction details to and from a JSON object with thirteen keys, each named after the
 * matching EmvDetails getter. Serialization writes each getter result as a primitive property, and
 * deserialization looks up the same keys, turns each value into a String through the Gson context
 * and passes all thirteen to BaseEmvDetails. Both directions use identical key names and no other
 * spellings. The class keeps no state.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.EmvDetails;
import com.valvonix.sdk.core.internal.base.BaseEmvDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class EmvDetailsTypeAdapter implements JsonSerializer<EmvDetails>, JsonDeserializer<EmvDetails> {
    /**
     * A null element or an absent key leaves that field null. A null context gives a
     * BaseEmvDetails whose fields are all null, never a null result.
     */
    @Override // com.google.gson.JsonDeserializer
    public EmvDetails deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject;
        if (element != null) {
            jsonObject = BaseGsonSerializerKt.getJsonObject(element);
        } else {
            jsonObject = null;
        }
        // All thirteen lookups run before any conversion, and each tries only its one key name.
        JsonElement applicationPreferredName = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationPreferredName") : null;
        JsonElement applicationId = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationId") : null;
        JsonElement applicationLabel = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationLabel") : null;
        JsonElement transactionStatusIndicator = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionStatusIndicator") : null;
        JsonElement applicationResponseCode = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationResponseCode") : null;
        JsonElement applicationCryptogram = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationCryptogram") : null;
        JsonElement applicationTransactionCounter = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "applicationTransactionCounter") : null;
        JsonElement panSequenceNumber = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "panSequenceNumber") : null;
        JsonElement issuerActionCodeOnline = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "issuerActionCodeOnline") : null;
        JsonElement issuerActionCodeDenial = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "issuerActionCodeDenial") : null;
        JsonElement issuerActionCodeDefault = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "issuerActionCodeDefault") : null;
        JsonElement cardholderVerificationMethod = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardholderVerificationMethod") : null;
        JsonElement entryMode = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "entryMode") : null;
        // The thirteen String arguments are positional and must follow the BaseEmvDetails
        // constructor order; swapping two of them still compiles but exchanges those fields
        // silently.
        return new BaseEmvDetails(
                context != null ? (String) context.deserialize(applicationPreferredName, String.class) : null,
                context != null ? (String) context.deserialize(applicationId, String.class) : null,
                context != null ? (String) context.deserialize(applicationLabel, String.class) : null,
                context != null ? (String) context.deserialize(transactionStatusIndicator, String.class) : null,
                context != null ? (String) context.deserialize(applicationResponseCode, String.class) : null,
                context != null ? (String) context.deserialize(applicationCryptogram, String.class) : null,
                context != null ? (String) context.deserialize(applicationTransactionCounter, String.class) : null,
                context != null ? (String) context.deserialize(panSequenceNumber, String.class) : null,
                context != null ? (String) context.deserialize(issuerActionCodeOnline, String.class) : null,
                context != null ? (String) context.deserialize(issuerActionCodeDenial, String.class) : null,
                context != null ? (String) context.deserialize(issuerActionCodeDefault, String.class) : null,
                context != null ? (String) context.deserialize(cardholderVerificationMethod, String.class) : null,
                context != null ? (String) context.deserialize(entryMode, String.class) : null);
    }

    /**
     * A null details object still yields all thirteen keys, each holding JsonNull, since
     * addProperty stores JsonNull for a null value.
     */
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(EmvDetails details, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // Each value is taken from its getter with no conversion, so the JSON type follows the
        // getter's return type, and the context is never used in this direction.
        jsonObject.addProperty("applicationPreferredName",
                details != null ? details.getApplicationPreferredName() : null);
        jsonObject.addProperty("applicationId", details != null ? details.getApplicationId() : null);
        jsonObject.addProperty("applicationLabel", details != null ? details.getApplicationLabel() : null);
        jsonObject.addProperty("transactionStatusIndicator",
                details != null ? details.getTransactionStatusIndicator() : null);
        jsonObject.addProperty("applicationResponseCode",
                details != null ? details.getApplicationResponseCode() : null);
        jsonObject.addProperty("applicationCryptogram", details != null ? details.getApplicationCryptogram() : null);
        jsonObject.addProperty("applicationTransactionCounter",
                details != null ? details.getApplicationTransactionCounter() : null);
        jsonObject.addProperty("panSequenceNumber", details != null ? details.getPanSequenceNumber() : null);
        jsonObject.addProperty("issuerActionCodeOnline",
                details != null ? details.getIssuerActionCodeOnline() : null);
        jsonObject.addProperty("issuerActionCodeDenial",
                details != null ? details.getIssuerActionCodeDenial() : null);
        jsonObject.addProperty("issuerActionCodeDefault",
                details != null ? details.getIssuerActionCodeDefault() : null);
        jsonObject.addProperty("cardholderVerificationMethod",
                details != null ? details.getCardholderVerificationMethod() : null);
        jsonObject.addProperty("entryMode", details != null ? details.getEntryMode() : null);
        return jsonObject;
    }
}
