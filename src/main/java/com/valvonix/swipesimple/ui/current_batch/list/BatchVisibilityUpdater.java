/*
 * Sets the toggle state's enabled flag from a view-state value, true only for BATCH_SUMMARY, then
 * asks the toggle state to refresh; invoke returns Unit so the class can serve as a Kotlin
 * one-argument function.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import app.currentbatch.ToggleStateLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BatchVisibilityUpdater extends Lambda implements Function1 {
    public final ToggleStateLiveData toggleState;

    public BatchVisibilityUpdater(ToggleStateLiveData toggleStateLiveData) {
        super(1);
        this.toggleState = toggleStateLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.toggleState.enabled = ((CurrentBatchListViewModel.ViewState) obj) == CurrentBatchListViewModel.ViewState.BATCH_SUMMARY;
        this.toggleState.refresh();
        return Unit.INSTANCE;
    }
}
