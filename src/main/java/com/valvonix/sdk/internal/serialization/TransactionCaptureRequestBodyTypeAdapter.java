/*
 * Writes a capture request as a JSON object with four keys: amount, amountBreakdown, metadata and
 * state. The amount is set as a number directly, and the other three are handed to the
 * serialization context.
 */
package com.valvonix.sdk.internal.serialization;

import com.valvonix.sdk.internal.network.TransactionCaptureRequestBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class TransactionCaptureRequestBodyTypeAdapter implements JsonSerializer<TransactionCaptureRequestBody> {
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(TransactionCaptureRequestBody transactionCaptureRequestBody, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // getAmount is boxed here. A null body gives a null value, which addProperty stores as
        // JSON null, so the amount key is present in every case.
        jsonObject.addProperty("amount", transactionCaptureRequestBody != null ? Integer.valueOf(transactionCaptureRequestBody.getAmount()) : null);
        // If the context or the body is null, add receives null and Gson stores JsonNull, so all
        // four keys still appear in the output.
        jsonObject.add("amountBreakdown", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionCaptureRequestBody != null ? transactionCaptureRequestBody.getAmountBreakdown() : null) : null);
        jsonObject.add("metadata", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionCaptureRequestBody != null ? transactionCaptureRequestBody.getMetadata() : null) : null);
        jsonObject.add("state", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionCaptureRequestBody != null ? transactionCaptureRequestBody.getState() : null) : null);
        return jsonObject;
    }
}
