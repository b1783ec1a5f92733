/*
 * Source callback for the settlement gate built in createSettlementGate: on each view-state change
 * it sets canCloseGroups to whether the state is BATCH_SUMMARY and has the gate recompute.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import app.currentbatch.SettlementGateLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ViewStateVisibilityUpdater extends Lambda implements Function1 {
    public final SettlementGateLiveData gate;

    public ViewStateVisibilityUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.gate.canCloseGroups = ((CurrentBatchListViewModel.ViewState) obj) == CurrentBatchListViewModel.ViewState.BATCH_SUMMARY;
        // Recomputing after the assignment makes the gate combine the new flag with its other
        // inputs.
        this.gate.recomputeAllowed();
        return Unit.INSTANCE;
    }
}
