/*
 * Logs a failed save of a deferred transaction at info level through the bound view model's
 * loggingService. The view model hands it to doOnError ahead of onErrorComplete, so the error is
 * recorded before it is swallowed.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;


public final class DeferredErrorLogger extends FunctionReferenceImpl implements Function1 {
    public DeferredErrorLogger(TransactionDeferredViewModel transactionDeferredViewModel) {
        super(1, transactionDeferredViewModel, TransactionDeferredViewModel.class, "logError", "logError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((TransactionDeferredViewModel) this.receiver).getClass();
        String str = "failed to save deferred transaction: ";
        // A null throwable or null message appends the text null; for example, message timeout
        // gives failed to save deferred transaction: timeout.
        String concat = str + (th != null ? th.getMessage() : null);
        TransactionDeferredViewModel transactionDeferredViewModel = (TransactionDeferredViewModel) this.receiver;
        transactionDeferredViewModel.loggingService.info(concat);
        return Unit.INSTANCE;
    }
}
