package com.valvonix.swipesimple.ui.current_batch.list;

import al.Unit;

import com.valvonix.sdk.core.enums.TippingMode;

import ll.Function1;

import ml.Lambda;

/**
 * Writes the tipping mode into the view model. LoadTippingMode never passes null here, since it
 * falls back to UNKNOWN.
 */
public final class TippingModeHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    public TippingModeHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }

    @Override // ll.Function1
    public final Object i(Object obj) {
        this.viewModel.tippingMode.postValue((TippingMode) obj);
        return Unit.a;
    }
}
