/*
 * Runs when settlement succeeds and ignores the (account, group) pair it receives: it signals
 * successEvent and clears the current batch by pushing an empty list to batchTransactions.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettlementCompletionHandler extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SettlementCompletionHandler(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.successEvent.postValue(null);
        EmptyList emptyList = EmptyList.INSTANCE;
        // This runs before any summary printing, so the batch is cleared even if printing fails
        // later.
        this.viewModel.currentBatchManager.batchTransactions.onNext(emptyList);
        return Unit.INSTANCE;
    }
}
