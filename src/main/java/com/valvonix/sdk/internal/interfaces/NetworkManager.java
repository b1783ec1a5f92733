/*
 * Adds follow-up calls on an existing transaction, found by its ID, to NetworkRequest: capture,
 * refund and void. Each reports asynchronously through a two-argument Kotlin callback that takes a
 * TransactionRecord and a String, in place of a return value. Refund additionally takes an amount,
 * a URL, a metadata map and two detail strings.
 */
package com.valvonix.sdk.internal.interfaces;

import kotlin.Unit;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.internal.interfaces.NetworkRequest;

import java.net.URL;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface NetworkManager extends NetworkRequest {
    void captureTransaction(AmountBreakdown amountBreakdown, MerchantAccount merchantAccount, Map<String, ? extends Object> map, String transactionId, Function2<? super TransactionRecord, ? super String, Unit> callback);

    void refundTransaction(String transactionId, Amount amount, MerchantAccount merchantAccount, URL url, Map<String, ? extends Object> map, String detail, String otherDetail, Function2<? super TransactionRecord, ? super String, Unit> callback);

    void voidTransaction(String transactionId, MerchantAccount merchantAccount, Function2<? super TransactionRecord, ? super String, Unit> callback);
}
