/*
 * Builds request-body maps for transaction calls: create, capture, refund, void, reverse, confirm
 * and signature update. Every map carries the merchant's API key under "key", and amounts go in as
 * cents through Amount.asCents. The methods are stateless and static, and INSTANCE is an
 * unused-state singleton holder.
 */
package com.valvonix.sdk.internal;


import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.AutomaticAdjustment;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardInputMethod;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadGenerator {
    public static final PayloadGenerator INSTANCE = new PayloadGenerator();

    private PayloadGenerator() {
    }

    public static final Map<String, Object> captureTransactionGenerator(Amount amount, TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        // Capture sends only the API key and the amount in cents, and takes the key from the
        // merchant account on the transaction record.
        return MapsKt.mapOf(new Pair("key", transactionRecord.getMerchantAccount().getApiKey()), new Pair("amount", amount.asCents()));
    }

    public static final Map<String, Object> confirmationGenerator(MerchantAccount merchantAccount, String confirmationTlv) {
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Intrinsics.checkNotNullParameter(confirmationTlv, "confirmationTlv");
        return MapsKt.mapOf(new Pair("key", merchantAccount.getApiKey()), new Pair("tlv", confirmationTlv));
    }

    public static final Map<String, Object> refundTransactionGenerator(Amount amount, UUID uuid, TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        // The client UUID goes in as its string form, alongside the key and the refund amount in
        // cents.
        return MapsKt.mapOf(new Pair("key", transactionRecord.getMerchantAccount().getApiKey()), new Pair("amount", amount.asCents()), new Pair("client_uuid", uuid.toString()));
    }

    public static final Map<String, Object> reverseTransactionGenerator(MerchantAccount merchantAccount, String reversalTlv) {
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        // reversalTlv is not null-checked, so "reversal_tlv" may map to null. The account token
        // comes from the merchant account id.
        return MapsKt.mapOf(new Pair("key", merchantAccount.getApiKey()), new Pair("account_token", merchantAccount.getMerchantAccountId()), new Pair("reversal_tlv", reversalTlv));
    }

    public static final Map<String, Object> updateSignatureGenerator(MerchantAccount merchantAccount, byte[] signatureData) {
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Intrinsics.checkNotNullParameter(signatureData, "signatureData");
        return MapsKt.mapOf(new Pair("key", merchantAccount.getApiKey()), new Pair("signature_data", signatureData));
    }

    /**
     * Voiding needs only the API key of the record's merchant account.
     */
    public static final Map<String, Object> voidTransactionGenerator(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        return MapsKt.mapOf(new Pair("key", transactionRecord.getMerchantAccount().getApiKey()));
    }

    /**
     * Builds the main transaction body. Account token, key, amount, client_uuid, callback_url,
     * fallback, metadata and card are always present. The callback, fallback, metadata and card
     * values may be null. Breakdown keys are added only with an amount breakdown, and reader keys
     * only with reader info.
     */
    public static final Map<String, Object> transactionGenerator(Amount amount, AmountBreakdown amountBreakdown, URL url, CVM cardholderVerificationMethod, CardInfo cardInfo, CardReaderInfo cardReaderInfo, MerchantAccount merchantAccount, Map<String, ? extends Object> metadata, UUID uuid) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(cardholderVerificationMethod, "cardholderVerificationMethod");
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        // A HashMap is used so keys can carry null values; its iteration order is not defined.
        HashMap hashMap = new HashMap();
        hashMap.put("account_token", merchantAccount.getMerchantAccountId());
        hashMap.put("key", merchantAccount.getApiKey());
        hashMap.put("amount", Integer.valueOf(amount.asCents()));
        if (amountBreakdown != null) {
            AutomaticAdjustment automaticAdjustment = amountBreakdown.getAutomaticAdjustment();
            Amount adjustmentAmount;
            // A missing adjustment or a missing adjustment amount is sent as 0 cents, and the
            // label as null. Surcharge, tax and tip below follow the same zero-or-null rule.
            hashMap.put("automatic_adjustment_amount", Integer.valueOf((automaticAdjustment == null || (adjustmentAmount = automaticAdjustment.getAmount()) == null) ? 0 : adjustmentAmount.asCents()));
            AutomaticAdjustment automaticAdjustment2 = amountBreakdown.getAutomaticAdjustment();
            hashMap.put("automatic_adjustment_label", automaticAdjustment2 != null ? automaticAdjustment2.getLabel() : null);
            hashMap.put("base_amount", Integer.valueOf(amountBreakdown.getBase().asCents()));
            Surcharge surcharge = amountBreakdown.getSurcharge();
            Amount surchargeAmount;
            hashMap.put("surcharge_amount", Integer.valueOf((surcharge == null || (surchargeAmount = surcharge.getAmount()) == null) ? 0 : surchargeAmount.asCents()));
            Surcharge surcharge2 = amountBreakdown.getSurcharge();
            hashMap.put("surcharge_label", surcharge2 != null ? surcharge2.getLabel() : null);
            Amount tax = amountBreakdown.getTax();
            hashMap.put("tax_amount", Integer.valueOf(tax != null ? tax.asCents() : 0));
            Amount tip = amountBreakdown.getTip();
            hashMap.put("tip_amount", Integer.valueOf(tip != null ? tip.asCents() : 0));
        }
        hashMap.put("client_uuid", uuid.toString());
        hashMap.put("callback_url", url != null ? url.toString() : null);
        // The fallback flag is true only for SWIPE_FALLBACK input. Without card info it is null
        // rather than false.
        hashMap.put("fallback", cardInfo != null ? Boolean.valueOf(cardInfo.getCardInputMethod() == CardInputMethod.SWIPE_FALLBACK) : null);
        hashMap.put("metadata", metadata);
        Map cardData = null;
        if (cardInfo != null) {
            Map<String, String> encryptedCardDataV1 = cardInfo.getEncryptedCardDataV1();
            if (encryptedCardDataV1 != null) {
                // MapsKt.plus returns a new map with the verification method added as its string
                // form, leaving the card's encrypted data map unchanged.
                cardData = MapsKt.plus(encryptedCardDataV1, new Pair("cardholder_verification_method", cardholderVerificationMethod.toString()));
            }
        }
        // "card" is null when there is no card info or the card has no version 1 encrypted data.
        hashMap.put("card", cardData);
        if (cardReaderInfo != null) {
            hashMap.put("reader_serial_number", cardReaderInfo.getSerialNumber());
            hashMap.put("reader_firmware_version", cardReaderInfo.getFirmwareVersion());
        }
        return hashMap;
    }
}
