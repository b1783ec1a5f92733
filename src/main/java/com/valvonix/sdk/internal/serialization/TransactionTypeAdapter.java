/*
 * Converts sale transactions to and from JSON for Gson. Writing emits six keys: network type,
 * reachability, signature policy, state, the nested transaction record and the UUID, each produced
 * by the serialization context. Reading accepts that shape and also alternate key names. When no
 * nested record is present, it rebuilds a record from flat fields at the top level. Missing enums,
 * state and UUID fall back to defaults, and the rebuilt transaction is wired to shared singletons,
 * a new message manager and a state machine seeded from the restored state.
 */
package com.valvonix.sdk.internal.serialization;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Logger;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.Reachability;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.sdk.core.internal.base.BaseMainThread;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountEmpty;
import com.valvonix.sdk.core.internal.base.BaseMessageManager;
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord;
import com.valvonix.sdk.internal.base.BaseSaleTransaction;
import com.valvonix.sdk.internal.base.BaseSerializer;
import com.valvonix.sdk.internal.base.BaseTransactionStateMachine;
import com.valvonix.sdk.internal.cardreaders.CardReaderCommunicatorImpl;
import com.valvonix.sdk.internal.enums.InternalTransactionState;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Serves as both serializer and deserializer for BaseSaleTransaction and holds no fields, so every
 * call depends only on its arguments.
 */
public final class TransactionTypeAdapter implements JsonSerializer<BaseSaleTransaction>, JsonDeserializer<BaseSaleTransaction> {
    /**
     * Gets the record in one of three ways. A nested transactionRecord element is deserialized as
     * TransactionRecord. With no nested element, the record is built from top-level fields. When a
     * nested element exists but yields nothing, an empty placeholder is returned.
     */
    private BaseTransactionRecord deserializeTransactionRecord(
            JsonDeserializationContext context,
            JsonObject jsonObject,
            JsonElement transactionRecordObject
    ) {
        // A null element selects the flat layout, where the record's parts are read from the
        // enclosing object. Where two names are given, a lookup accepts either the camelCase or
        // the snake_case form.
        if (transactionRecordObject == null) {
            JsonElement jsonElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "createdAt", "created_at") : null;
            JsonElement jsonElement2 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardInfo", "card_info") : null;
            JsonElement jsonElement3 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardReaderInfo", "card_reader_info") : null;
            JsonElement jsonElement4 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionType", "transaction_type") : null;
            JsonElement jsonElement5 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "amount") : null;
            JsonElement jsonElement6 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "credentials") : null;
            JsonElement jsonElement7 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "callbackUrl", "callback_url") : null;
            JsonElement jsonElement8 = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "metadata") : null;

            // An absent or null amount becomes a zero BaseAmount, so the rebuilt record always
            // carries an amount object.
            Amount deserializedAmount = context != null ? context.deserialize(jsonElement5, Amount.class) : null;
            if (deserializedAmount == null) {
                deserializedAmount = new BaseAmount(0);
            }

            // The breakdown wraps the same amount instance that is also passed as the record's own
            // amount, so the two start out equal.
            BaseAmountBreakdown amountBreakdown = new BaseAmountBreakdown(null, deserializedAmount, null, null, null, 29, null);
            URL callbackUrl = context != null ? context.deserialize(jsonElement7, URL.class) : null;
            CardInfo cardInfo = context != null ? context.deserialize(jsonElement2, CardInfo.class) : null;
            CardReaderInfo cardReaderInfo = context != null ? context.deserialize(jsonElement3, CardReaderInfo.class) : null;
            Date placeholderDate = context != null ? context.deserialize(jsonElement, Date.class) : null;
            MerchantAccount merchantAccount = context != null ? (MerchantAccount) context.deserialize(jsonElement6, MerchantAccount.class) : null;
            // Credentials are mandatory in this layout: if they deserialize to null, or the
            // context is null, this throws NullPointerException instead of returning a record.
            Objects.requireNonNull(merchantAccount);

            // No context check is needed here, because a null context leaves merchantAccount null
            // and the check above has already thrown. Metadata is read as a LinkedHashMap, which
            // keeps the key order of the JSON object.
            Map deserializedMetaData = (Map) context.deserialize(jsonElement8, new LinkedHashMap().getClass());
            TransactionType deserializedTransactionType = (TransactionType) context.deserialize(jsonElement4, TransactionType.class);

            return new BaseTransactionRecord(
                            amountBreakdown,
                            deserializedAmount,
                            null,
                            kotlin.collections.CollectionsKt.emptyList(),
                            null,
                            null,
                            callbackUrl,
                            cardInfo,
                            cardReaderInfo,
                            null,
                            placeholderDate,
                            merchantAccount,
                            null,
                            deserializedMetaData,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            deserializedTransactionType,
                            Logger.INSTANCE
            );
        } else if (context != null) {
            // The context's result is cast to BaseTransactionRecord, so whatever handles
            // TransactionRecord must return that class or a subclass, or a ClassCastException is
            // thrown.
            BaseTransactionRecord transactionRecord = (BaseTransactionRecord) context.deserialize(transactionRecordObject, TransactionRecord.class);
            if (transactionRecord != null) {
                return transactionRecord;
            }
        }
        // Nothing could be read: fall back to an empty credit record
        BaseAmount emptyAmount = new BaseAmount(0);
        // Reached only when a nested element exists but the context is null or returned null. The
        // flat layout above always returns or throws before this point.
        BaseAmountBreakdown emptyBreakdown = new BaseAmountBreakdown(null, new BaseAmount(0), null, null, null, 29, null);
        return new BaseTransactionRecord(
                        emptyBreakdown,
                        emptyAmount,
                        null,
                        kotlin.collections.CollectionsKt.emptyList(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new BaseMerchantAccountEmpty(),
                        null,
                        null,
                        NetworkType.CREDIT,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        Logger.INSTANCE
        );
    }

    /**
     * Reads the top-level elements, builds the record, then resolves each remaining field with a
     * default, so a partial object still yields a transaction. For example, {"uuid": ...,
     * "transactionRecord": {...}} with no other keys keeps that UUID and record, and gets state
     * UNKNOWN, network type CREDIT, reachability FULL and signature policy NEVER.
     */
    @Override
    public final BaseSaleTransaction deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? BaseGsonSerializerKt.getJsonObject(json) : null;
        // The UUID may sit under uuid or client_uuid, and the state under state, stateManager or
        // transaction_state. Serialize writes only uuid and state, so its own output is read back
        // through those names.
        JsonElement elementUUID = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "uuid", "client_uuid") : null;
        JsonElement elementNetworkType = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "networkType") : null;
        JsonElement elementReachability = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "reachability") : null;
        JsonElement elementTransactionRecord = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "transactionRecord") : null;
        JsonElement elementSignaturePolicy = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "signaturePolicy") : null;
        JsonElement elementState = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "state", "stateManager", "transaction_state") : null;

        // The record is resolved before any transaction field, and any exception it raises, such
        // as missing credentials in the flat layout, aborts the whole deserialization.
        BaseTransactionRecord deserializedTransactionRecord =
                deserializeTransactionRecord(context, jsonObject, elementTransactionRecord);

        InternalTransactionState deserializedState = context != null ? context.deserialize(elementState, InternalTransactionState.class) : null;
        if (deserializedState == null) {
            deserializedState = InternalTransactionState.UNKNOWN;
        }

        // Reader communication, logging, main thread and serializer come from shared singleton
        // instances, while each restored transaction gets its own new BaseMessageManager.
        CardReaderCommunicatorImpl cardReaderCommunicator = CardReaderCommunicatorImpl.INSTANCE;
        Logger logger = Logger.INSTANCE;
        BaseMainThread baseMainThread = BaseMainThread.INSTANCE;
        BaseMessageManager baseMessageManager = new BaseMessageManager();

        NetworkType networkType = context != null ? context.deserialize(elementNetworkType, NetworkType.class) : null;
        if (networkType == null) {
            networkType = NetworkType.CREDIT;
        }

        BaseSerializer baseSerializer = BaseSerializer.INSTANCE;

        Reachability reachability = context != null ? context.deserialize(elementReachability, Reachability.class) : null;
        if (reachability == null) {
            reachability = Reachability.FULL;
        }

        SignaturePolicy signaturePolicy = context != null ? context.deserialize(elementSignaturePolicy, SignaturePolicy.class) : null;
        if (signaturePolicy == null) {
            signaturePolicy = SignaturePolicy.NEVER;
        }

        // All ten slots of the change data start empty; nothing from the JSON is restored into
        // them.
        BaseSaleTransaction.StateChangeData stateChangeData = new BaseSaleTransaction.StateChangeData(
                null, null, null,
                null, null, null,
                null, null, null, null);

        // The state machine starts from the restored state, which is UNKNOWN when the JSON had no
        // readable state.
        BaseTransactionStateMachine stateManager = new BaseTransactionStateMachine(deserializedState);

        UUID uuid = context != null ? (UUID) context.deserialize(elementUUID, UUID.class) : null;
        if (uuid == null) {
            // Because a fresh random UUID is generated here, a transaction stored without one gets
            // a different identity each time it is read.
            uuid = UUID.randomUUID();
        }

        return new BaseSaleTransaction(
                cardReaderCommunicator,
                null,
                false,
                true,
                null,
                logger,
                baseMainThread,
                baseMessageManager,
                networkType,
                reachability,
                baseSerializer,
                signaturePolicy,
                stateChangeData,
                stateManager,
                deserializedTransactionRecord,
                uuid,
                null
        );
    }

    /**
     * Writes only the six transaction-level keys and never the flat record fields, so its output
     * always takes the nested-record path when read back. JsonObject.add stores JsonNull for a
     * null value, so with a null src or context every key is still present, holding null.
     */
    @Override
    public final JsonElement serialize(BaseSaleTransaction src, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("networkType", context != null ? context.serialize(src != null ? src.getNetworkType() : null) : null);
        jsonObject.add("reachability", context != null ? context.serialize(src != null ? src.getReachability() : null) : null);
        jsonObject.add("signaturePolicy", context != null ? context.serialize(src != null ? src.getSignaturePolicy() : null) : null);
        // State and record are read through internal accessors. The state written here is the
        // value the reading side passes to the new state machine, and the record is written nested
        // so it is restored whole through TransactionRecord.
        jsonObject.add("state", context != null ? context.serialize(src != null ? src.getState$swipesimple() : null) : null);
        jsonObject.add("transactionRecord", context != null ? context.serialize(src != null ? src.get_transactionRecord$swipesimple() : null) : null);
        jsonObject.add("uuid", context != null ? context.serialize(src != null ? src.getUuid() : null) : null);
        return jsonObject;
    }
}
