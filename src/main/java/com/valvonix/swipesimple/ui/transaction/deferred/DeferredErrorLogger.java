package com.valvonix.swipesimple.ui.transaction.deferred;

import al.Unit;

import ll.Function1;

import ml.i_2;

import textutil.StringUtil;

/**
 * Bound to the view model's logError and sends a save-failure message to the remote logger.
 */
public final class DeferredErrorLogger extends i_2 implements Function1 {
    public DeferredErrorLogger(TransactionDeferredViewModel transactionDeferredViewModel) {
        super(1, transactionDeferredViewModel, TransactionDeferredViewModel.class, "logError", "logError(Ljava/lang/Throwable;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((TransactionDeferredViewModel) this.b).getClass();
        String str = "failed to save deferred transaction: ";
        // A null throwable and a null message both pass null as the second part after the prefix.
        String concat = StringUtil.concat(str, th != null ? th.getMessage() : null);
        TransactionDeferredViewModel transactionDeferredViewModel = (TransactionDeferredViewModel) this.b;
        transactionDeferredViewModel.loggingService.log(concat);
        return Unit.INSTANCE;
    }
}
