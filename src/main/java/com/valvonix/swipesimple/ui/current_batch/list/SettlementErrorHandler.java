/*
 * Function reference forwarding a Throwable to CurrentBatchListViewModel.handleError; the view
 * model uses it as the error callback of the capabilities subscription, so a failure there is
 * logged and reported through errorEvent.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettlementErrorHandler extends FunctionReferenceImpl implements Function1 {
    public SettlementErrorHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1, currentBatchListViewModel, CurrentBatchListViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        CurrentBatchListViewModel.handleError((CurrentBatchListViewModel) this.receiver, error);
        return Unit.INSTANCE;
    }
}
