/*
 * Holds the inputs of a card transaction request and derives the values that go into the JSON
 * body. The derived values are the amount in cents, the card map with the verification method, the
 * reader map, the pending state for the transaction type and the client UUID map. Its companion
 * type adapter calls these derived getters to build the body, and toString serializes through that
 * same adapter.
 */
package com.valvonix.sdk.internal.network;


import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.ApiTransactionState;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.extensions.CardReaderModelExtensionsKt;
import com.valvonix.sdk.internal.serialization.TransactionRequestBodyV2TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Gson serializes this class with the named adapter rather than by reflection, so the JSON keys
 * come from the adapter's getter calls and not from these field names.
 */
@JsonAdapter(TransactionRequestBodyV2TypeAdapter.class)
public class TransactionRequestBodyV2 {
    private final AmountBreakdown amountBreakdown;
    private final URL callbackUrl;
    private final CardInfo cardInfo;
    private final CardReaderInfo cardReaderInfo;
    private final CVM cardholderVerificationMethod;
    private final String message;
    private final Map<String, Object> metadata;
    private final TransactionType transactionType;
    private final UUID uuid;

    public TransactionRequestBodyV2(
            AmountBreakdown amountBreakdown,
            URL callbackUrl,
            CardInfo cardInfo,
            CardReaderInfo cardReaderInfo,
            CVM cardholderVerificationMethod,
            String message,
            Map<String, ? extends Object> metadata,
            TransactionType transactionType,
            UUID uuid
    ) {
        this.amountBreakdown = amountBreakdown;
        this.callbackUrl = callbackUrl;
        this.cardInfo = cardInfo;
        this.cardReaderInfo = cardReaderInfo;
        this.cardholderVerificationMethod = cardholderVerificationMethod;
        this.message = message;
        // The map is stored as given, with an unchecked cast and no copy, so later changes by the
        // caller show up in the serialized metadata.
        this.metadata = (Map<String, Object>) metadata;
        this.transactionType = transactionType;
        this.uuid = uuid;
    }

    /**
     * Returns the breakdown's sum converted to cents. It returns null when the breakdown or its
     * sum is null, and the adapter then writes the amount as JSON null.
     */
    public final Integer getAmount() {
        AmountBreakdown amountBreakdown = getAmountBreakdown();
        if (amountBreakdown != null) {
            Amount amount = amountBreakdown.sum();
            if (amount != null) {
                return amount.asCents();
            }
        }
        return null;
    }

    public AmountBreakdown getAmountBreakdown() {
        return amountBreakdown;
    }

    public URL getCallbackUrl() {
        return callbackUrl;
    }

    public final Map<String, String> getCard() {
        CardInfo cardInfo = getCardInfo();
        if (cardInfo != null) {
            Map<String, String> encryptedCardDataV2 = cardInfo.getEncryptedCardDataV2();
            if (encryptedCardDataV2 != null) {
                // The result is a new map holding the encrypted card entries plus a
                // cardholderVerificationMethod entry, and that entry replaces any existing key of
                // the same name. A null verification method is written as the string "null",
                // because String.valueOf is used.
                return MapsKt.plus(encryptedCardDataV2, new Pair<>("cardholderVerificationMethod", String.valueOf(getCardholderVerificationMethod())));
            }
        }
        return null;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public CardReaderInfo getCardReaderInfo() {
        return cardReaderInfo;
    }

    public final Map<String, String> getCardReader() {
        CardReaderInfo cardReaderInfo = getCardReaderInfo();
        if (cardReaderInfo != null) {
            CardReaderModel cardReaderModel = cardReaderInfo.getCardReaderModel();
            // Builds a fresh three-entry map each time it is called. readerType is null when the
            // model is null, and serialNumber and firmwareVersion are passed through even when
            // they are null.
            return MapsKt.mapOf(new Pair[] {
                    new Pair<>("readerType", cardReaderModel != null ? CardReaderModelExtensionsKt.backendStringValue(cardReaderModel) : null),
                    new Pair<>("serialNumber", cardReaderInfo.getSerialNumber()),
                    new Pair<>("firmwareVersion", cardReaderInfo.getFirmwareVersion())
            });
        }
        return null;
    }

    public CVM getCardholderVerificationMethod() {
        return cardholderVerificationMethod;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public ApiTransactionState getState() {
        // The transaction type must be non-null, because switching on a null enum throws
        // NullPointerException. For example, SALE and CAPTURE both give PENDING_APPROVED,
        // AUTHORIZATION gives PENDING_PRE_APPROVED, and any other type gives UNKNOWN.
        switch (getTransactionType()) {
            case SALE:
            case CAPTURE:
                return ApiTransactionState.PENDING_APPROVED;
            case AUTHORIZATION:
                return ApiTransactionState.PENDING_PRE_APPROVED;
            default:
                return ApiTransactionState.UNKNOWN;
        }
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public UUID getUuid() {
        return uuid;
    }

    public final Map<String, String> getSdkData() {
        // String.valueOf turns a null uuid into the text "null", so the clientUUID key is present
        // in every case.
        String uuidString = String.valueOf(getUuid());
        return MapsKt.mapOf(new Pair<>("clientUUID", uuidString));
    }

    @Override
    public String toString() {
        // A new Gson instance still applies the @JsonAdapter annotation, so this prints the same
        // body the adapter produces for the network request.
        String json = new Gson().toJson(this);
        return json;
    }
}
