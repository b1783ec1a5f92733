package com.valvonix.swipesimple.ui.current_batch.list;

import al.Unit;

import ll.Function1;

import ml.FunctionReferenceImpl;

/**
 * A bound reference to handleError on the view model. It is used for errors from the connection
 * state stream.
 */
public final class CapabilityErrorHandler extends FunctionReferenceImpl implements Function1 {
    public CapabilityErrorHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1, currentBatchListViewModel, CurrentBatchListViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V");
    }

    @Override // ll.Function1
    public final Object i(Object obj) {
        Throwable error = (Throwable) obj;
        CurrentBatchListViewModel.access$handleError((CurrentBatchListViewModel) this.b, error);
        return Unit.a;
    }
}
