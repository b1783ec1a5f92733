package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import ck.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the delete request is subscribed, moving the screen to Deleting before the server
 * answers.
 */
public final class DeleteStartHandler extends Lambda implements Function1<c_2, Unit> {
    public final ModifyTaxRateViewModel viewModel;

    public DeleteStartHandler(ModifyTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(c_2 subscription) {
        ModifyTaxRateViewModel.applyState(this.viewModel, ModifyTaxRateViewModel.LoadState.Deleting.INSTANCE);
        return Unit.INSTANCE;
    }
}
