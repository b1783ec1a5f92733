package com.valvonix.swipesimple.ui.batch_settlement_processing;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Reports summary-print failures apart from settlement failures, so a failed print does not read
 * as a failed settlement.
 */
public final class SecondaryErrorHandler extends k_2 implements l_2 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SecondaryErrorHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.secondaryErrorEvent.postValue(th);
        return n_2.a;
    }
}
