/*
 * Sets the modify view model to Deleted through applyState, which notifies the state-dependent
 * bound properties. It takes a Disposable, which it ignores, and does not look at the prior state.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteSuccessHandler extends Lambda<Unit> implements Function1<Disposable, Unit> {
    public final ModifyTaxRateViewModel viewModel;

    public DeleteSuccessHandler(ModifyTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Disposable subscription) {
        ModifyTaxRateViewModel.applyState(viewModel, ModifyTaxRateViewModel.LoadState.Deleted.INSTANCE);
        return Unit.INSTANCE;
    }
}
