/*
 * Sets the manual-close state's hasCapability flag to true only when the view state is
 * BATCH_SUMMARY, then asks the state to refresh.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import app.currentbatch.ManualCloseState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SummaryVisibilityUpdater extends Lambda implements Function1 {
    public final ManualCloseState manualCloseState;

    public SummaryVisibilityUpdater(ManualCloseState manualCloseState) {
        super(1);
        this.manualCloseState = manualCloseState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.manualCloseState.hasCapability = ((CurrentBatchListViewModel.ViewState) obj) == CurrentBatchListViewModel.ViewState.BATCH_SUMMARY;
        // Refresh comes after the assignment so it sees the new flag; any other view state clears
        // it.
        this.manualCloseState.refresh();
        return Unit.INSTANCE;
    }
}
