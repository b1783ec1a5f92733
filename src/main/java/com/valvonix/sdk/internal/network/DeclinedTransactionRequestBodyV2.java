/*
 * The request body for a declined transaction. It holds the amount breakdown, callback URL, card
 * and reader info, verification method, message, metadata, transaction type and UUID, and reports
 * its state as DECLINED. Gson serializes it through TransactionRequestBodyV2TypeAdapter, which the
 * JsonAdapter annotation names, instead of reflecting over its fields. Each value is passed to the
 * superclass constructor and also kept in this class's own fields, and the overridden getters
 * return this class's fields.
 */
package com.valvonix.sdk.internal.network;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.ApiTransactionState;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.internal.serialization.TransactionRequestBodyV2TypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.net.URL;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonAdapter(TransactionRequestBodyV2TypeAdapter.class)
public final class DeclinedTransactionRequestBodyV2 extends TransactionRequestBodyV2 {
    private final AmountBreakdown amountBreakdown;
    private final URL callbackUrl;
    private final CardInfo cardInfo;
    private final CardReaderInfo cardReaderInfo;
    private final CVM cardholderVerificationMethod;
    private final String message;
    private final Map<String, Object> metadata;
    private final TransactionType transactionType;
    private final UUID uuid;

    /**
     * Stores every argument twice, once in the superclass and once in these fields; this
     * constructor checks no argument for null.
     */
    public DeclinedTransactionRequestBodyV2(AmountBreakdown amountBreakdown, URL url, CardInfo cardInfo, CardReaderInfo cardReaderInfo, CVM cvm, String message, Map<String, ? extends Object> map, TransactionType transactionType, UUID uuid) {
        super(amountBreakdown, url, cardInfo, cardReaderInfo, cvm, message, map, transactionType, uuid);
        this.amountBreakdown = amountBreakdown;
        this.callbackUrl = url;
        this.cardInfo = cardInfo;
        this.cardReaderInfo = cardReaderInfo;
        this.cardholderVerificationMethod = cvm;
        this.message = message;
        // The unchecked cast keeps the caller's map itself rather than a copy, so later changes to
        // that map show through getMetadata.
        this.metadata = (Map<String, Object>) map;
        this.transactionType = transactionType;
        this.uuid = uuid;
    }

    // Bit 0x20 of the mask selects the default (null) message
    public DeclinedTransactionRequestBodyV2(AmountBreakdown amountBreakdown, URL url, CardInfo cardInfo, CardReaderInfo cardReaderInfo, CVM cvm, String message, Map map, TransactionType transactionType, UUID uuid, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 0x20 is tested: a mask of 32 or 33 gives a null message, while 0 or 1 passes
        // the message through unchanged. The marker argument is not used.
        this(amountBreakdown, url, cardInfo, cardReaderInfo, cvm, (mask & 32) != 0 ? null : message, map, transactionType, uuid);
    }

    @Override
    public AmountBreakdown getAmountBreakdown() {
        return this.amountBreakdown;
    }

    @Override
    public URL getCallbackUrl() {
        return this.callbackUrl;
    }

    @Override
    public CardInfo getCardInfo() {
        return this.cardInfo;
    }

    @Override
    public CardReaderInfo getCardReaderInfo() {
        return this.cardReaderInfo;
    }

    @Override
    public CVM getCardholderVerificationMethod() {
        return this.cardholderVerificationMethod;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public Map<String, Object> getMetadata() {
        return this.metadata;
    }

    @Override
    public ApiTransactionState getState() {
        // The state comes from the class rather than a field, so every instance reports DECLINED
        // whatever the constructor received.
        return ApiTransactionState.DECLINED;
    }

    @Override
    public TransactionType getTransactionType() {
        return this.transactionType;
    }

    @Override
    public UUID getUuid() {
        return this.uuid;
    }
}
