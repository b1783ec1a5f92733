/*
 * Forwards a settlement failure to the view model's primaryErrorEvent; SettlementProcessingFlow
 * attaches it with doOnError, so the error still continues down the chain afterwards.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PrimaryErrorHandler extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public PrimaryErrorHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // postValue is used because the error may arrive on an io thread.
        this.viewModel.primaryErrorEvent.postValue(th);
        return Unit.INSTANCE;
    }
}
