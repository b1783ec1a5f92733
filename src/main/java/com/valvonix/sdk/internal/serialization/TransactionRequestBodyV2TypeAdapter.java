/*
 * Writes the card transaction request body. It reads the derived getters of
 * TransactionRequestBodyV2 and adds them as keys in a fixed order, with a constant paymentType.
 * The message key is written only when a message exists, whereas every other key is written even
 * when its value is null.
 */
package com.valvonix.sdk.internal.serialization;

import com.valvonix.sdk.internal.network.TransactionRequestBodyV2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class TransactionRequestBodyV2TypeAdapter implements JsonSerializer<TransactionRequestBodyV2> {
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(TransactionRequestBodyV2 transactionRequestBodyV2, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // getAmount already returns cents or null, and null is stored as JSON null.
        jsonObject.addProperty("amount", transactionRequestBodyV2 != null ? transactionRequestBodyV2.getAmount() : null);
        jsonObject.add("amountBreakdown", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getAmountBreakdown() : null) : null);
        // getState switches on the transaction type, so a body whose transaction type is null
        // fails at this point during serialization.
        jsonObject.add("state", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getState() : null) : null);
        jsonObject.add("metadata", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getMetadata() : null) : null);
        jsonObject.add("callbackUrl", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getCallbackUrl() : null) : null);
        jsonObject.add("sdkData", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getSdkData() : null) : null);
        // paymentType is always "CARD", whatever the transaction type or card data.
        jsonObject.addProperty("paymentType", "CARD");
        // The card value is the encrypted card map with the verification method added. It is null
        // when there is no card info or no encrypted data.
        jsonObject.add("card", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getCard() : null) : null);
        jsonObject.add("cardReader", jsonSerializationContext != null ? jsonSerializationContext.serialize(transactionRequestBodyV2 != null ? transactionRequestBodyV2.getCardReader() : null) : null);
        // The message is checked separately so that a null message leaves the key out entirely,
        // rather than writing it as JSON null like the other keys.
        if (transactionRequestBodyV2 != null) {
            String message = transactionRequestBodyV2.getMessage();
            if (message != null) {
                // With a null context, add receives null and writes JsonNull, so the message key
                // still appears even though the message itself was present.
                jsonObject.add("message", jsonSerializationContext != null ? jsonSerializationContext.serialize(message) : null);
            }
        }
        return jsonObject;
    }
}
