/*
 * Converts card details between Gson JSON and CardInfo. deserialize gathers each field from the
 * top-level object under several accepted spellings: camelCase, short, "m"-prefixed and
 * snake_case. It converts each one through the Gson context into a BaseCardInfo, then sets the
 * reader model through a setter. serialize writes one spelling per field, and deserialize accepts
 * each of them.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.EmvDetails;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.internal.base.BaseCardInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import static com.valvonix.sdk.common.base.BaseGsonSerializerKt.getJsonElement;
import static com.valvonix.sdk.common.base.BaseGsonSerializerKt.getJsonObject;

public final class CardInfoTypeAdapter implements JsonSerializer<CardInfo>, JsonDeserializer<CardInfo> {
    /**
     * A null json leaves jo and every element null. Gson's context turns each null element into
     * null, so the result is a BaseCardInfo with every field null. A null context gives the same
     * all-null card.
     */
    @Override
    public CardInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jo = json != null ? getJsonObject(json) : null;
        JsonElement cardId = jo != null ? getJsonElement(jo, "cardId", "id") : null;
        JsonElement firstSix = jo != null ? getJsonElement(jo, "firstSix", "first6", "mFirstSix") : null;
        JsonElement lastFour = jo != null ? getJsonElement(jo, "lastFour", "last4", "mLastFour") : null;
        JsonElement expirationMonth = jo != null ? getJsonElement(jo, "expirationMonth", "mExpirationMonth", "expiration_month") : null;
        JsonElement expirationYear = jo != null ? getJsonElement(jo, "expirationYear", "mExpirationYear", "expiration_year") : null;
        // cardBrand and cardInputMethod take five aliases each, the most of any field.
        // getJsonElement decides which value is used when several of the aliases are present.
        JsonElement cardBrand = jo != null ? getJsonElement(jo, "cardBrand", "brand", "mCardBrandOriginal", "mCardBrand", "card_type") : null;
        JsonElement cardholderVerificationMethod = jo != null ? getJsonElement(jo, "cardholderVerificationMethod") : null;
        JsonElement cardholderName = jo != null ? getJsonElement(jo, "cardholderName", "mCardholderName", "name") : null;
        JsonElement cardInputMethod = jo != null ? getJsonElement(jo, "cardInputMethod", "entryMethod", "mCardInputMethodOriginal", "mCardInputMethod", "transaction_method") : null;
        JsonElement cardReaderModel = jo != null ? getJsonElement(jo, "cardReaderModel", "readerType") : null;
        JsonElement applicationId = jo != null ? getJsonElement(jo, "applicationId", "mApplicationId") : null;
        JsonElement applicationPreferredName = jo != null ? getJsonElement(jo, "applicationPreferredName", "mApplicationPreferredName") : null;
        JsonElement emvDetails = jo != null ? getJsonElement(jo, "emvDetails") : null;
        JsonElement encryptedCardDataV1 = jo != null ? getJsonElement(jo, "encryptedCardDataV1", "mCardData") : null;
        JsonElement encryptedCardDataV2 = jo != null ? getJsonElement(jo, "encryptedCardDataV2", "mCardDataV2") : null;
        // The arguments are positional in BaseCardInfo's constructor order, and the reader model
        // is not among them. No field gets a default here, so a missing field stays null.
        BaseCardInfo ci = new BaseCardInfo(
                context != null ? (String) context.deserialize(cardId, String.class) : null,
                context != null ? (String) context.deserialize(firstSix, String.class) : null,
                context != null ? (String) context.deserialize(lastFour, String.class) : null,
                context != null ? (String) context.deserialize(expirationMonth, String.class) : null,
                context != null ? (String) context.deserialize(expirationYear, String.class) : null,
                context != null ? context.deserialize(cardBrand, CardBrand.class) : null,
                context != null ? context.deserialize(cardholderVerificationMethod, CVM.class) : null,
                context != null ? (String) context.deserialize(cardholderName, String.class) : null,
                context != null ? context.deserialize(cardInputMethod, CardInputMethod.class) : null,
                context != null ? (String) context.deserialize(applicationId, String.class) : null,
                context != null ? (String) context.deserialize(applicationPreferredName, String.class) : null,
                context != null ? context.deserialize(emvDetails, EmvDetails.class) : null,
                context != null ? context.deserialize(encryptedCardDataV1, new TypeToken<Map<String, ? extends String>>() {}.getType()) : null,
                context != null ? context.deserialize(encryptedCardDataV2, new TypeToken<Map<String, ? extends String>>() {}.getType()) : null
        );
        // The reader model is set after construction because the constructor call above takes no
        // argument for it. A missing "cardReaderModel" or "readerType" leaves it null.
        ci.setCardReaderModel(context != null ? context.deserialize(cardReaderModel, CardReaderModel.class) : null);
        return ci;
    }

    /**
     * Every key is always written. A null src or context stores JSON null instead of dropping the
     * key, because JsonObject.add and addProperty map a null value to JsonNull.
     */
    @Override
    public JsonElement serialize(CardInfo src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        // Short keys such as "id", "first6", "last4", "brand", "entryMethod" and "readerType" are
        // written here. Each is one of the aliases deserialize lists, so these fields survive a
        // round trip.
        jo.addProperty("id", src != null ? src.getCardId() : null);
        jo.addProperty("first6", src != null ? src.getFirstSix() : null);
        jo.addProperty("last4", src != null ? src.getLastFour() : null);
        jo.addProperty("expirationMonth", src != null ? src.getExpirationMonth() : null);
        jo.addProperty("expirationYear", src != null ? src.getExpirationYear() : null);
        jo.add("brand", context != null ? context.serialize(src != null ? src.getCardBrand() : null) : null);
        jo.add("cardholderVerificationMethod", context != null ? context.serialize(src != null ? src.getCardholderVerificationMethod() : null) : null);
        jo.addProperty("cardholderName", src != null ? src.getCardholderName() : null);
        jo.add("entryMethod", context != null ? context.serialize(src != null ? src.getCardInputMethod() : null) : null);
        jo.add("readerType", context != null ? context.serialize(src != null ? src.getCardReaderModel() : null) : null);
        jo.addProperty("applicationId", src != null ? src.getApplicationId() : null);
        jo.addProperty("applicationPreferredName", src != null ? src.getApplicationPreferredName() : null);
        jo.add("emvDetails", context != null ? context.serialize(src != null ? src.getEmvDetails() : null) : null);
        // The encrypted maps are passed through the context, so Gson writes each map as a nested
        // JSON object keyed by the map's keys.
        jo.add("encryptedCardDataV1", context != null ? context.serialize(src != null ? src.getEncryptedCardDataV1() : null) : null);
        jo.add("encryptedCardDataV2", context != null ? context.serialize(src != null ? src.getEncryptedCardDataV2() : null) : null);
        return jo;
    }
}
