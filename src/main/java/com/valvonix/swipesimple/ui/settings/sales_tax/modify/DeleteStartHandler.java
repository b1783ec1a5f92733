/*
 * Runs when the delete chain is subscribed and moves the modify view model to Deleting through
 * applyState, which notifies the state-dependent bound properties; the subscription is not used.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteStartHandler extends Lambda<Unit> implements Function1<Disposable, Unit> {
    public final ModifyTaxRateViewModel viewModel;

    public DeleteStartHandler(ModifyTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Disposable subscription) {
        ModifyTaxRateViewModel.applyState(this.viewModel, ModifyTaxRateViewModel.LoadState.Deleting.INSTANCE);
        return Unit.INSTANCE;
    }
}
