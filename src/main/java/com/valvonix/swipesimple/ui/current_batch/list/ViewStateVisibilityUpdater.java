package com.valvonix.swipesimple.ui.current_batch.list;

import al.Unit;

import app.currentbatch.SettlementGateLiveData;

import ll.Function1;

import ml.Lambda;

/**
 * Sets the gate's canCloseGroups to true only for BATCH_SUMMARY. It calls recomputeAllowed on
 * every view-state change.
 */
public final class ViewStateVisibilityUpdater extends Lambda implements Function1 {
    public final SettlementGateLiveData gate;

    public ViewStateVisibilityUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }

    @Override // ll.Function1
    public final Object i(Object obj) {
        this.gate.canCloseGroups = ((CurrentBatchListViewModel.ViewState) obj) == CurrentBatchListViewModel.ViewState.BATCH_SUMMARY;
        this.gate.recomputeAllowed();
        return Unit.a;
    }
}
