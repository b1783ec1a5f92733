/*
 * Declares transaction network calls in two styles: callback methods whose Kotlin Function2
 * receives a result and a GeneralError, and suspend functions that take a Continuation and return
 * Object to Java callers. updateTransaction exists in both styles, and the two overloads are told
 * apart by the type of their last parameter.
 */
package com.valvonix.sdk.core.internal.interfaces;

import kotlin.Unit;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.Filter;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

public interface TransactionNetworkRequest {
    /**
     * A Java lambda passed as completion must return Unit.INSTANCE, because this Function2 is
     * typed to return Unit.
     */
    void createTransaction(
        MerchantAccount merchantAccount,
        String transactionData,
        Function2<? super TransactionRecord, ? super GeneralError, Unit> completion
    );

    void updateTransaction(
        MerchantAccount merchantAccount,
        String transactionId,
        String parameters,
        Function2<? super TransactionRecord, ? super GeneralError, Unit> completion
    );

    void fetchTransactionRecord(
        MerchantAccount merchantAccount,
        String transactionId,
        Function2<? super TransactionRecord, ? super GeneralError, Unit> completion
    );

    Object fetchTransactions(
        MerchantAccount merchantAccount,
        List<? extends Filter> filters,
        Continuation<? super List<? extends TransactionRecord>> continuation
    );

    Object fetchPendingTransactions(
        MerchantAccount merchantAccount,
        Continuation<? super List<? extends TransactionRecord>> continuation
    );

    /**
     * Unlike the callback overload, this one declares IllegalAccessException, so Java callers must
     * catch it or rethrow it.
     */
    Object updateTransaction(
        MerchantAccount merchantAccount,
        String transactionId,
        String parameters,
        Continuation<? super TransactionRecord> continuation
    ) throws IllegalAccessException;

    /**
     * The completion receives a String instead of a TransactionRecord, together with any
     * GeneralError.
     */
    void uploadSignature(
        MerchantAccount merchantAccount,
        String transactionId,
        File file,
        Function2<? super String, ? super GeneralError, Unit> completion
    );
}
