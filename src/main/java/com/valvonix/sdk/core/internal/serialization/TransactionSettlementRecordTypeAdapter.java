/*
 * Converts TransactionSettlementRecord values to and from a JSON object with two integer fields,
 * itemNumber and sequenceNumber, for Gson. Both methods use the same two keys, so renaming a key
 * in only one method breaks round trips. Deserialization always builds a
 * BaseTransactionSettlementRecord, whatever concrete type was written.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.TransactionSettlementRecord;
import com.valvonix.sdk.core.internal.base.BaseTransactionSettlementRecord;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class TransactionSettlementRecordTypeAdapter implements JsonSerializer<TransactionSettlementRecord>, JsonDeserializer<TransactionSettlementRecord> {
    @Override
    public TransactionSettlementRecord deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonElement itemNumber;
        JsonElement sequenceNumber;
        // A null input, or one from which no object results, leaves both field elements null
        // instead of throwing.
        JsonObject jsonObject = jsonElement == null ? null : BaseGsonSerializerKt.getJsonObject(jsonElement);
        if (jsonObject != null) {
            itemNumber = BaseGsonSerializerKt.getJsonElement(jsonObject, "itemNumber");
            sequenceNumber = BaseGsonSerializerKt.getJsonElement(jsonObject, "sequenceNumber");
        } else {
            itemNumber = null;
            sequenceNumber = null;
        }

        // Each field is read as the primitive int type; with a null context both constructor
        // arguments are null.
        return new BaseTransactionSettlementRecord(
                jsonDeserializationContext == null ? null : jsonDeserializationContext.deserialize(itemNumber, Integer.TYPE),
                jsonDeserializationContext == null ? null : jsonDeserializationContext.deserialize(sequenceNumber, Integer.TYPE)
        );
    }

    @Override
    public JsonElement serialize(TransactionSettlementRecord transactionSettlementRecord, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();

        // A null record serializes null for each field; JsonObject.add stores JsonNull for a null
        // value, so both keys are always present in the output.
        JsonElement serializedItemNumber = jsonSerializationContext == null ? null : jsonSerializationContext.serialize(transactionSettlementRecord == null ? null : transactionSettlementRecord.getItemNumber());
        jsonObject.add("itemNumber", serializedItemNumber);

        JsonElement serializedSequenceNumber = jsonSerializationContext == null ? null : jsonSerializationContext.serialize(transactionSettlementRecord == null ? null : transactionSettlementRecord.getSequenceNumber());
        jsonObject.add("sequenceNumber", serializedSequenceNumber);

        return jsonObject;
    }
}
