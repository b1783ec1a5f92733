/*
 * Callback that receives the saved tax rate, ignores it and sets the Finished event on the view
 * model's events; its Unit return only satisfies Function1.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new rate is saved: the screen closes.
 */
public final class TaxRateSaveHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CreateTaxRateViewModel viewModel;

    public TaxRateSaveHandler(CreateTaxRateViewModel viewModel) {
        // The Lambda base is given arity 1 to match the single argument of Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object taxRate) {
        this.viewModel.events.setValue(CreateTaxRateViewModel.Event.Finished.INSTANCE);
        return Unit.INSTANCE;
    }
}
