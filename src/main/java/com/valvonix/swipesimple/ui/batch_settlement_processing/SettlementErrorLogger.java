package com.valvonix.swipesimple.ui.batch_settlement_processing;

import al.n_2;

import ll.l_2;

import ml.k_2;

import text.StringUtil;

/**
 * Logs errors that reach the outer observer. Only the message is logged, with no stack trace.
 */
public final class SettlementErrorLogger extends k_2 implements l_2 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SettlementErrorLogger(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.viewModel.loggingService.log(StringUtil.concat("BatchSettlementService observer error. ", ((Throwable) obj).getMessage()));
        return n_2.a;
    }
}
