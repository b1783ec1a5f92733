/*
 * Converts transaction records between Gson JSON trees and TransactionRecord objects. deserialize
 * reads each field through getJsonElement, often with several candidate key names. It falls back
 * to values in a nested transaction parameters object and to the timestamps of update entries. It
 * fills defaults for amount, network, merchant account, result, type and associated transactions,
 * then builds a BaseTransactionRecord. serialize writes every field under the first key name
 * deserialize checks, so its output can be read back by deserialize. Both methods hand nested
 * types to the Gson context they are given.
 */
package com.valvonix.sdk.core.internal.serialization;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Logger;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.TransactionSettlementRecord;
import com.valvonix.sdk.core.enums.ApiTransactionState;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountEmpty;
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TransactionRecordTypeAdapter
implements JsonSerializer<TransactionRecord>,
JsonDeserializer<TransactionRecord> {
   /**
    * Returns a record even from a null element or context: every lookup is then null and the
    * defaults below fill the gaps, giving amount 0, NetworkType.UNKNOWN, result UNKNOWN and type
    * UNKNOWN.
    */
   @Override
   public TransactionRecord deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      // When getJsonObject yields null, every lookup below is null too.
      JsonObject jsonObject = element != null ? BaseGsonSerializerKt.getJsonObject(element) : null;
      JsonElement amountElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amount") : null;
      JsonElement amountBreakdownElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amountBreakdown") : null;
      // A list of names like this one is passed to getJsonElement so that records written with
      // other field names, including single-letter ones, map to the same field; serialize writes
      // only the first name of each list.
      JsonElement stateElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "apiTransactionState", "state", "s") : null;
      JsonElement associatedTransactionsElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "associatedTransactions") : null;
      JsonElement authCodesElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "authCodes", "authCode") : null;
      JsonElement avsResponseElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "avsResponse", "avsResult") : null;
      JsonElement callbackUrlElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "callbackUrl") : null;
      JsonElement cardInfoElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardInfo", "card", "l") : null;
      JsonElement cardReaderInfoElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardReaderInfo", "p") : null;
      JsonElement cardTokenElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardToken", "r") : null;
      JsonElement createdAtElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "createdAt", "b") : null;
      JsonElement merchantAccountElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "merchantAccount") : null;
      // Decline messages and error texts end up in the same message field as ordinary messages.
      JsonElement messageElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "message", "declineMessage", "error", "i", "j") : null;
      JsonElement metadataElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "metadata") : null;
      JsonElement networkElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "network") : null;
      JsonElement referenceIdElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "referenceId", "processorTransactionReference", "q") : null;
      JsonElement responseTlvElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "responseTlv") : null;
      JsonElement resultElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "result", "h") : null;
      JsonElement sdkDataElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "sdkData") : null;
      JsonElement signatureUrlElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "signatureUrl", "k") : null;
      JsonElement transactedAtElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactedAt", "m") : null;
      // The transaction id may also arrive as chargeId or id.
      JsonElement transactionIdElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionId", "chargeId", "id", "f") : null;
      JsonElement settlementRecordElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "settlementRecord") : null;
      JsonElement transactionTypeElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionType", "o") : null;
      // The nested parameters object can also appear under a single-letter key.
      JsonElement parametersElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionParameters", "n") : null;
      // older records keep some values inside the transaction parameters
      JsonObject parametersObject;
      // These lookups run only when a transactionParameters element exists; the values they read
      // are used below only as fallbacks for the top-level fields.
      JsonElement parametersAmountElement = parametersElement != null && (parametersObject = parametersElement.getAsJsonObject()) != null ? BaseGsonSerializerKt.getJsonElement(parametersObject, "amount", "a") : null;
      JsonElement parametersMerchantAccountElement = parametersElement != null && (parametersObject = parametersElement.getAsJsonObject()) != null ? BaseGsonSerializerKt.getJsonElement(parametersObject, "merchantAccount", "credentials", "b") : null;
      JsonElement parametersCallbackUrlElement = parametersElement != null && (parametersObject = parametersElement.getAsJsonObject()) != null ? BaseGsonSerializerKt.getJsonElement(parametersObject, "callbackUrl", "c") : null;
      JsonElement parametersMetadataElement = parametersElement != null && (parametersObject = parametersElement.getAsJsonObject()) != null ? BaseGsonSerializerKt.getJsonElement(parametersObject, "metadata", "g") : null;
      // The top-level amount wins; the parameters amount is used only when the top-level key gives
      // no element.
      Amount amount = context != null ? (Amount) context.deserialize(amountElement == null ? parametersAmountElement : amountElement, Amount.class) : null;
      if (amount == null) {
         // Defaulting to zero keeps the compareTo and abs calls below from meeting null; zero is
         // not negative, so the type then follows the state.
         amount = new BaseAmount(0);
      }
      // Same top-level-first rule as the amount; a null result is replaced by an empty merchant
      // account further down.
      MerchantAccount merchantAccount = context != null ? (MerchantAccount) context.deserialize(merchantAccountElement == null ? parametersMerchantAccountElement : merchantAccountElement, MerchantAccount.class) : null;
      URL callbackUrl = context != null ? (URL) context.deserialize(callbackUrlElement == null ? parametersCallbackUrlElement : callbackUrlElement, URL.class) : null;
      // Unlike the other fallbacks, metadata switches to the parameters value whenever the
      // top-level value is not a JSON object, not only when it is absent.
      JsonElement metadataSource = metadataElement != null && metadataElement.isJsonObject() ? metadataElement : parametersMetadataElement;
      Map metadata = context != null ? (Map) context.deserialize(metadataSource, new TransactionRecordTypeAdapter$deserialize$metadataValue$1().getType()) : null;
      JsonElement updatesElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "updates") : null;
      // updates is read as a list of string maps; only their timestamp entries are used, to date
      // the record when createdAt or transactedAt is missing.
      List updates = context != null ? (List) context.deserialize(updatesElement, new TransactionRecordTypeAdapter$deserialize$updatesValue$1().getType()) : null;
      List<Date> updateDates;
      if (updates != null) {
         updateDates = new ArrayList<>();
         for (Object entry : updates) {
            Map update = (Map) entry;
            // Entries without a string timestamp are skipped, as are timestamps that the context
            // turns into a null Date; updateDates keeps the order of the updates.
            if (!(update.get("timestamp") instanceof String)) continue;
            JsonPrimitive jsonPrimitive = new JsonPrimitive((String) update.get("timestamp"));
            // Wrapping the string in a JsonPrimitive lets the context's Date deserializer parse it
            // the same way it parses createdAt.
            Date date = (Date) context.deserialize(jsonPrimitive, Date.class);
            if (date == null) continue;
            updateDates.add(date);
         }
      } else {
         updateDates = null;
      }
      CardInfo cardInfo = context != null ? (CardInfo) context.deserialize(cardInfoElement, CardInfo.class) : null;
      String cardToken = context != null ? (String) context.deserialize(cardTokenElement, String.class) : null;
      if (cardToken == null) {
         // Without its own token, the record uses the card id from cardInfo, if there is one.
         cardToken = cardInfo != null ? cardInfo.getCardId() : null;
      }
      Date createdAt = context != null ? (Date) context.deserialize(createdAtElement, Date.class) : null;
      // With no createdAt, a date is taken from the update dates through CollectionsKt.firstOrNull.
      if (createdAt == null) {
         // With updates timestamped t1, t2, t3 in that order and no dates of its own, the record
         // gets createdAt t1 and transactedAt t3.
         createdAt = updateDates != null ? CollectionsKt.firstOrNull(updateDates) : null;
      }
      // This first read of the state drives only the derived result and type; the record itself
      // gets the second read below.
      ApiTransactionState apiTransactionState = context != null ? (ApiTransactionState) context.deserialize(stateElement, ApiTransactionState.class) : null;
      NetworkType networkType = context != null ? (NetworkType) context.deserialize(networkElement, NetworkType.class) : null;
      if (networkType == null) {
         // The network type is never null in the built record.
         networkType = NetworkType.UNKNOWN;
      }
      TransactionResult transactionResult = context != null ? (TransactionResult) context.deserialize(resultElement, TransactionResult.class) : null;
      // An explicit result wins; otherwise PRE_APPROVED, APPROVED or SETTLED give APPROVED, VOIDED
      // gives VOIDED, DECLINED gives DECLINED, and every other state, including the pending ones
      // and a null state, gives UNKNOWN.
      TransactionResult transactionResult2 = transactionResult == null ? (apiTransactionState == ApiTransactionState.PRE_APPROVED || apiTransactionState == ApiTransactionState.APPROVED || apiTransactionState == ApiTransactionState.SETTLED ? TransactionResult.APPROVED : (apiTransactionState == ApiTransactionState.VOIDED ? TransactionResult.VOIDED : (apiTransactionState == ApiTransactionState.DECLINED ? TransactionResult.DECLINED : TransactionResult.UNKNOWN))) : transactionResult;
      Date transactedAt = context != null ? (Date) context.deserialize(transactedAtElement, Date.class) : null;
      // With no transactedAt, the fallback is CollectionsKt.lastOrNull over the update dates, then createdAt, so it
      // is null only when both are.
      if (transactedAt == null) {
         transactedAt = updateDates != null ? CollectionsKt.lastOrNull(updateDates) : null;
         if (transactedAt == null) {
            transactedAt = createdAt;
         }
      }
      TransactionType transactionType = context != null ? (TransactionType) context.deserialize(transactionTypeElement, TransactionType.class) : null;
      if (transactionType == null) {
         // without an explicit type, negative amounts are refunds and the rest follows the state
         if (amount.compareTo(0) < 0) {
            transactionType = TransactionType.REFUND;
         } else {
            if (apiTransactionState == null) {
               transactionType = TransactionType.UNKNOWN;
            } else {
               switch (apiTransactionState) {
                  case PRE_APPROVED:
                  case PENDING_PRE_APPROVED: {
                     transactionType = TransactionType.AUTHORIZATION;
                     break;
                  }
                  case APPROVED:
                  case SETTLED:
                  case VOIDED:
                  case DECLINED:
                  case PENDING_APPROVED:
                  case PENDING_DECLINED:
                  case PENDING_VOID: {
                     transactionType = TransactionType.SALE;
                     break;
                  }
                  default: {
                     transactionType = TransactionType.UNKNOWN;
                  }
               }
            }
         }
      }
      // The record keeps the absolute amount, so a refund's sign is carried only by its type.
      Amount amount3 = amount.abs();
      AmountBreakdown amountBreakdown = context != null ? (AmountBreakdown) context.deserialize(amountBreakdownElement, AmountBreakdown.class) : null;
      if (amountBreakdown == null) {
         // A missing breakdown is replaced by one built from the absolute amount.
         amountBreakdown = new BaseAmountBreakdown(null, amount.abs(), null, null, null, 29, null);
      }
      // The record stores the state exactly as read, which may be null; unlike the result and
      // type, it gets no default.
      ApiTransactionState apiTransactionState2 = context != null ? (ApiTransactionState) context.deserialize(stateElement, ApiTransactionState.class) : null;
      // Each associated transaction goes back through the context as a TransactionRecord, so
      // nested records are built by whatever adapter is registered for that type.
      List associatedTransactions = context != null ? (List) context.deserialize(associatedTransactionsElement, new TransactionRecordTypeAdapter$deserialize$1().getType()) : null;
      // A missing list becomes EmptyList.INSTANCE rather than null.
      List associatedTransactions2 = associatedTransactions == null ? EmptyList.INSTANCE : associatedTransactions;
      // authCodes, avsResponse, cardReaderInfo, sdkData, settlement record, signature URL and the
      // string fields stay null when absent; only the values handled above get defaults.
      List authCodes = context != null ? (List) context.deserialize(authCodesElement, new TransactionRecordTypeAdapter$deserialize$2().getType()) : null;
      AvsResponse avsResponse = context != null ? (AvsResponse) context.deserialize(avsResponseElement, AvsResponse.class) : null;
      CardReaderInfo cardReaderInfo = context != null ? (CardReaderInfo) context.deserialize(cardReaderInfoElement, CardReaderInfo.class) : null;
      // An empty merchant account stands in when neither the top level nor the parameters gave
      // one.
      MerchantAccount merchantAccount2 = merchantAccount == null ? new BaseMerchantAccountEmpty() : merchantAccount;
      String message = context != null ? (String) context.deserialize(messageElement, String.class) : null;
      String string2 = context != null ? (String) context.deserialize(referenceIdElement, String.class) : null;
      String string3 = context != null ? (String) context.deserialize(responseTlvElement, String.class) : null;
      // sdkData is read as a string-keyed map of arbitrary values.
      Map map3 = context != null ? (Map) context.deserialize(sdkDataElement, new TransactionRecordTypeAdapter$deserialize$3().getType()) : null;
      TransactionSettlementRecord transactionSettlementRecord = context != null ? (TransactionSettlementRecord) context.deserialize(settlementRecordElement, TransactionSettlementRecord.class) : null;
      URL uRL2 = context != null ? (URL) context.deserialize(signatureUrlElement, URL.class) : null;
      String transactionId = context != null ? (String) context.deserialize(transactionIdElement, String.class) : null;
      // The argument order must match BaseTransactionRecord's parameters; several neighbours share
      // a type, such as the Date and String values, so swapping two of them would still compile.
      return new BaseTransactionRecord(amountBreakdown, amount3, apiTransactionState2, associatedTransactions2, authCodes, avsResponse, callbackUrl, cardInfo, cardReaderInfo, cardToken, createdAt, merchantAccount2, message, metadata, networkType, string2, string3, transactionResult2, map3, transactionSettlementRecord, uRL2, transactedAt, transactionId, transactionType, Logger.INSTANCE);
   }

   /**
    * Builds a flat object with one member per record field; a null record gives an object whose
    * members are all null, and the updates and transactionParameters members are never written.
    */
   @Override
   public JsonElement serialize(TransactionRecord record, Type type, JsonSerializationContext context) {
      JsonObject jsonObject = new JsonObject();
      Amount amount = record != null ? record.getAmount() : null;
      // The amount is wrapped in a new BaseAmount, so it is serialized as that class whatever
      // Amount implementation the record holds.
      JsonElement element = context != null ? context.serialize(amount != null ? new BaseAmount(amount) : null) : null;
      jsonObject.add("amount", element);
      element = context != null ? context.serialize(record != null ? record.getAmountBreakdown() : null) : null;
      jsonObject.add("amountBreakdown", element);
      ApiTransactionState apiTransactionState = record != null ? record.getApiTransactionState() : null;
      // The state is written as its enum name through addProperty, not through the context as
      // network and transactionType are.
      String stateName = apiTransactionState == null ? null : apiTransactionState.name();
      jsonObject.addProperty("apiTransactionState", stateName);
      element = context != null ? context.serialize(record != null ? record.getAssociatedTransactions() : null) : null;
      jsonObject.add("associatedTransactions", element);
      element = context != null ? context.serialize(record != null ? record.getAuthCodes() : null) : null;
      jsonObject.add("authCodes", element);
      element = context != null ? context.serialize(record != null ? record.getAvsResponse() : null) : null;
      jsonObject.add("avsResponse", element);
      element = context != null ? context.serialize(record != null ? record.getCallbackUrl() : null) : null;
      jsonObject.add("callbackUrl", element);
      element = context != null ? context.serialize(record != null ? record.getCardInfo() : null) : null;
      jsonObject.add("cardInfo", element);
      element = context != null ? context.serialize(record != null ? record.getCardReaderInfo() : null) : null;
      jsonObject.add("cardReaderInfo", element);
      // cardToken, message, referenceId, responseTlv and transactionId are plain strings added
      // directly, without the context.
      String string = record != null ? record.getCardToken() : null;
      jsonObject.addProperty("cardToken", string);
      // Dates go through the context, so their text format is set by the Gson instance's Date
      // handling, the same handling deserialize uses to read them.
      element = context != null ? context.serialize(record != null ? record.getCreatedAt() : null) : null;
      jsonObject.add("createdAt", element);
      element = context != null ? context.serialize(record != null ? record.getMerchantAccount() : null) : null;
      jsonObject.add("merchantAccount", element);
      string = record != null ? record.getMessage() : null;
      jsonObject.addProperty("message", string);
      // Metadata is written only at the top level, so rereading takes it from there rather than
      // from the parameters fallback.
      element = context != null ? context.serialize(record != null ? record.getMetadata() : null) : null;
      jsonObject.add("metadata", element);
      element = context != null ? context.serialize(record != null ? record.getNetworkType() : null) : null;
      // Written under network, the key deserialize reads into networkType.
      jsonObject.add("network", element);
      String string2 = record != null ? record.getReferenceId() : null;
      jsonObject.addProperty("referenceId", string2);
      String string3 = record != null ? record.getResponseTlv() : null;
      jsonObject.addProperty("responseTlv", string3);
      TransactionResult result = record != null ? record.getResult() : null;
      // Reusing string3 is fine because responseTlv has already been added.
      string3 = result == null ? null : result.name();
      jsonObject.addProperty("result", string3);
      element = context != null ? context.serialize(record != null ? record.getSdkData() : null) : null;
      jsonObject.add("sdkData", element);
      element = context != null ? context.serialize(record != null ? record.getSettlementRecord() : null) : null;
      jsonObject.add("settlementRecord", element);
      element = context != null ? context.serialize(record != null ? record.getSignatureUrl() : null) : null;
      jsonObject.add("signatureUrl", element);
      element = context != null ? context.serialize(record != null ? record.getTransactedAt() : null) : null;
      jsonObject.add("transactedAt", element);
      String string4 = record != null ? record.getTransactionId() : null;
      jsonObject.addProperty("transactionId", string4);
      TransactionType transactionType = record != null ? record.getTransactionType() : null;
      element = context != null ? context.serialize(transactionType) : null;
      // The derived type is written out, so a record whose type came from its amount sign or its
      // state keeps that type on reread even though the amount is now positive.
      jsonObject.add("transactionType", element);
      return jsonObject;
   }
}
