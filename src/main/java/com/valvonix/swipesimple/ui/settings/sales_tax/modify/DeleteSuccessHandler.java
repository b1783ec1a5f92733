package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import ck.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the Deleted state. The form fields are kept because only Loaded overwrites them.
 */
public final class DeleteSuccessHandler extends Lambda implements Function1<c_2, Unit> {
    public final ModifyTaxRateViewModel viewModel;

    public DeleteSuccessHandler(ModifyTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(c_2 subscription) {
        ModifyTaxRateViewModel.applyState(viewModel, ModifyTaxRateViewModel.LoadState.Deleted.INSTANCE);
        return Unit.INSTANCE;
    }
}
