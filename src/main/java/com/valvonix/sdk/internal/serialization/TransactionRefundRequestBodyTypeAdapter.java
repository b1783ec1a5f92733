/*
 * Writes a refund request as a JSON object with seven keys in a fixed order. The amount is added
 * as a property directly, and every other value goes through the serialization context. Unlike the
 * transaction body adapter, it writes no paymentType or cardReader key.
 */
package com.valvonix.sdk.internal.serialization;

import com.valvonix.sdk.internal.network.TransactionRefundRequestBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class TransactionRefundRequestBodyTypeAdapter implements JsonSerializer<TransactionRefundRequestBody> {
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(TransactionRefundRequestBody transactionRefundRequestBody, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // The transaction id is serialized through the context, so its JSON form depends on the
        // serializer Gson picks for its type.
        jsonObject.add("associatedTransactionId", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getAssociatedTransactionId() : null) : null);
        // The amount goes straight into addProperty, and a null body or a null amount is stored as
        // JSON null.
        jsonObject.addProperty("amount", transactionRefundRequestBody != null ? transactionRefundRequestBody.getAmount() : null);
        jsonObject.add("state", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getState() : null) : null);
        jsonObject.add("callbackUrl", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getCallbackUrl() : null) : null);
        jsonObject.add("metadata", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getMetadata() : null) : null);
        jsonObject.add("sdkData", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getSdkData() : null) : null);
        // JsonObject keeps insertion order, so these statements decide the key order of the
        // request body. Each value that is null or cannot be serialized is stored as JsonNull, and
        // its key still appears.
        jsonObject.add("card", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRefundRequestBody != null ? transactionRefundRequestBody.getCard() : null) : null);
        return jsonObject;
    }
}
