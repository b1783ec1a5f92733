/*
 * Last error sink of the settlement chain: it writes the throwable's message to the remote logger
 * at info level and raises no screen event.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


public final class SettlementErrorLogger extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SettlementErrorLogger(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A throwable with no message logs as "BatchSettlementService observer error. null".
        this.viewModel.loggingService.info("BatchSettlementService observer error. " + ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
