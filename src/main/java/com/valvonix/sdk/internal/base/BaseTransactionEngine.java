/*
 * Adapts callback-style TransactionManager operations into Kotlin suspend functions for voiding,
 * capturing and resuming transactions. Each asynchronous method wraps the caller's continuation in
 * an intercepted SafeContinuation and passes the manager a callback object that resumes it. It
 * then returns getOrThrow, which gives the value at once if the callback already ran, rethrows a
 * failure, or returns the suspension marker. Adjustment is rejected outright. Pending-transaction
 * queries answer at once with empty results and never consult the manager.
 */
package com.valvonix.sdk.internal.base;

import android.content.Context;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.valvonix.sdk.core.Adjustment;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionEngine;
import com.valvonix.sdk.core.TransactionManager;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.ReconciliationComplete;
import com.valvonix.sdk.core.enums.ReconciliationState;
import com.valvonix.sdk.core.exceptions.TransactionAdjustmentUnsupportedException;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class BaseTransactionEngine implements TransactionEngine {

    /**
     * The only collaborator. Every callback-based method delegates to it, and the constructor
     * rejects null.
     */
    private final TransactionManager transactionManager;

    public BaseTransactionEngine(TransactionManager transactionManager) {
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        this.transactionManager = transactionManager;
    }

    /**
     * Always fails, because sneakyThrow raises TransactionAdjustmentUnsupportedException before
     * anything returns. No adjustment reaches the manager and the record is untouched.
     */
    @Override
    public Object adjustTransactionRecord(Adjustment adjustment, TransactionRecord transactionRecord, Continuation<? super TransactionRecord> continuation) {
        throw sneakyThrow(new TransactionAdjustmentUnsupportedException("Transaction adjustment not supported."));
    }

    @Override
    public Object attemptVoid(Context context, TransactionRecord transactionRecord, TransactionHandler transactionHandler, Continuation<? super Transaction> continuation) {
        // intercepted routes the later resume through the coroutine's dispatcher. SafeContinuation
        // accepts a single resume, so the manager must invoke the callback at most once; a second
        // call raises IllegalStateException.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        transactionManager.attemptVoid(context, transactionRecord, transactionHandler, new TransactionResultCallback(safeContinuation));
        // Must come after the manager call. If the callback already fired synchronously, this
        // returns the Transaction or throws its GeneralError; otherwise it returns the suspension
        // marker and the coroutine waits for the callback.
        return safeContinuation.getOrThrow();
    }

    @Override
    public Object captureAuth(AmountBreakdown amountBreakdown, Context context, TransactionHandler transactionHandler, boolean z5, TransactionRecord transactionRecord, Map<String, ?> map, Continuation<? super Transaction> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // Same wrapping as attemptVoid. TransactionCaptureCallback turns a null transaction into a
        // GeneralError failure.
        transactionManager.captureAuth(amountBreakdown, context, transactionHandler, z5, transactionRecord, map, new TransactionCaptureCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    /**
     * Does not support fetching basic pending transactions
     */
    @Override
    public Object fetchPendingTransactions(MerchantAccount merchantAccount, Continuation<? super List<? extends TransactionRecord>> continuation) {
        // Returned directly rather than through the continuation, so the suspend call completes
        // without suspending.
        return EmptyList.INSTANCE;
    }

    // Nothing is pending, so reconciliation completes at once with empty lists.
    @Override
    public Object reconcilePendingTransactions(Context context, MerchantAccount merchantAccount, Continuation<? super Flow<? extends ReconciliationState>> continuation) {
        return FlowKt.flowOf(new ReconciliationComplete(EmptyList.INSTANCE, EmptyList.INSTANCE));
    }

    @Override
    public Object resumeDeferredTransaction(Context context, byte[] bArr, TransactionHandler transactionHandler, Continuation<? super Transaction> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // The byte array is passed through unchanged. TransactionResumeCallback resumes with the
        // transaction or with a failure.
        transactionManager.resumeDeferredTransaction(context, bArr, transactionHandler, new TransactionResumeCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }

    // Throws the given exception without declaring it, the way Kotlin code may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
