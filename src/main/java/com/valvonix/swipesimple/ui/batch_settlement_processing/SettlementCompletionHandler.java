package com.valvonix.swipesimple.ui.batch_settlement_processing;

import al.n_2;

import bl.u_2;

import ll.l_2;

import ml.k_2;

public final class SettlementCompletionHandler extends k_2 implements l_2 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SettlementCompletionHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    /**
     * Ignores its input. It signals success first, then replaces the current batch's transactions
     * with an empty list.
     */
    @Override
    public final Object i(Object obj) {
        this.viewModel.successEvent.postValue(null);
        u_2 emptyList = u_2.a;
        this.viewModel.currentBatchManager.batchTransactions.onNext(emptyList);
        return n_2.a;
    }
}
