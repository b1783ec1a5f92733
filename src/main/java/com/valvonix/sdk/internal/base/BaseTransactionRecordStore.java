/*
 * Stores and restores transaction records. Conversion to and from bytes runs synchronously through
 * one TransactionManager. Fetching and refreshing run asynchronously through a second manager,
 * whose callbacks resume intercepted SafeContinuations. The defaulting constructor can supply
 * BaseTransactionManager.INSTANCE as the converter. Here the logger is only held and exposed
 * through its accessors.
 */
package com.valvonix.sdk.internal.base;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.valvonix.sdk.common.interfaces.Logger;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionManager;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.TransactionRecordStore;
import com.valvonix.sdk.core.internal.base.BaseTransactionManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseTransactionRecordStore implements TransactionRecordStore {

    /**
     * Used only by serialize and deserialize.
     */
    private TransactionManager coreTransactionManager;
    private Logger logger;
    /**
     * Used only by the asynchronous fetch and refresh methods.
     */
    private TransactionManager transactionManager;

    public BaseTransactionRecordStore(TransactionManager transactionManager, Logger logger, TransactionManager transactionManager2) {
        Intrinsics.checkNotNullParameter(transactionManager, "coreTransactionManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(transactionManager2, "transactionManager");
        this.coreTransactionManager = transactionManager;
        this.logger = logger;
        this.transactionManager = transactionManager2;
    }

    /**
     * Bit 1 of n5 replaces coreTransactionManager with BaseTransactionManager.INSTANCE, and bit 2
     * replaces logger with the common Logger.INSTANCE; a replaced argument is ignored.
     * transactionManager2 has no default. For example, mask = 3 uses both defaults and mask = 2 only
     * the logger.
     */
    public BaseTransactionRecordStore(TransactionManager transactionManager, Logger logger, TransactionManager transactionManager2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Defaults are substituted before the primary constructor checks for null. A null argument
        // in a slot whose mask bit is set therefore passes, while transactionManager2 is always
        // checked.
        this((mask & 1) != 0 ? BaseTransactionManager.INSTANCE : transactionManager, (mask & 2) != 0 ? com.valvonix.sdk.common.Logger.INSTANCE : logger, transactionManager2);
    }

    @Override
    public TransactionRecord deserialize(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "data");
        // Synchronous and not wrapped, so any exception from the core manager reaches the caller.
        return coreTransactionManager.deserialize(bArr);
    }

    @Override
    public Object fetchTransactionRecord(String str, MerchantAccount merchantAccount, Continuation<? super TransactionRecord> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // TransactionRecordCallback resumes with the record, or with a GeneralError failure if the
        // manager returns null. getOrThrow then returns the record, rethrows the failure, or
        // suspends, depending on whether the callback has already run.
        transactionManager.fetchTransactionRecord(str, merchantAccount, new TransactionRecordCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    public final Logger getLogger$byod_release() {
        return this.logger;
    }

    @Override
    public Object refreshTransactionRecord(TransactionRecord transactionRecord, Continuation<? super Boolean> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // BooleanResultCallback turns a false outcome into a thrown GeneralError. A caller
        // therefore sees either true or an exception, never false.
        transactionManager.refreshTransactionRecord(transactionRecord, new BooleanResultCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    @Override
    public byte[] serialize(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        return coreTransactionManager.serialize(transactionRecord);
    }

    /**
     * Replaces the logger after construction. Null is rejected.
     */
    public final void setLogger$byod_release(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "<set-?>");
        this.logger = logger;
    }
}
