/*
 * Forwards a summary-printing failure to the view model's secondaryErrorEvent; PrintSummaryFlow
 * attaches it with doOnError, so the error still travels on to the outer error logger.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SecondaryErrorHandler extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SecondaryErrorHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // postValue lets this run off the main thread.
        this.viewModel.secondaryErrorEvent.postValue(th);
        return Unit.INSTANCE;
    }
}
