/*
 * Function invoked with the subscription object when the bulk delete chain is subscribed; it
 * ignores that argument, sets the view model's state to Empty and returns Unit.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyStateCallback extends Lambda implements Function1 {
    public final SalesTaxSettingsViewModel model;

    public EmptyStateCallback(SalesTaxSettingsViewModel salesTaxSettingsViewModel) {
        super(1);
        this.model = salesTaxSettingsViewModel;
    }

    @Override
    public final Object invoke(Object subscription) {
        this.model.setState(SalesTaxSettingsViewModel.ViewState.Empty.INSTANCE);
        return Unit.INSTANCE;
    }
}
