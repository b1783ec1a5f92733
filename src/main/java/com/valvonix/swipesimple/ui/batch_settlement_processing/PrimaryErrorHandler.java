package com.valvonix.swipesimple.ui.batch_settlement_processing;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Forwards a settlement failure to primaryErrorEvent unchanged. Print failures use
 * SecondaryErrorHandler instead.
 */
public final class PrimaryErrorHandler extends k_2 implements l_2 {
    public final BatchSettlementProcessingViewModel viewModel;

    public PrimaryErrorHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.primaryErrorEvent.postValue(th);
        return n_2.a;
    }
}
