/*
 * Success callback of the tipping-mode Single in onFirstLoad: posts the mode to the view model's
 * tippingMode, which feeds getTipsAfterTransaction and the settlement gate's
 * TipsAfterTransactionUpdater source.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import com.valvonix.sdk.core.enums.TippingMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TippingModeHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    public TippingModeHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.tippingMode.postValue((TippingMode) obj);
        return Unit.INSTANCE;
    }
}
