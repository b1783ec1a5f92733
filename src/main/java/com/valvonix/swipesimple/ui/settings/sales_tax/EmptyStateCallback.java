package com.valvonix.swipesimple.ui.settings.sales_tax;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Sets the screen to Empty when the bulk delete is subscribed, whatever argument it receives.
 */
public final class EmptyStateCallback extends k_2 implements l_2 {
    public final SalesTaxSettingsViewModel model;

    public EmptyStateCallback(SalesTaxSettingsViewModel salesTaxSettingsViewModel) {
        super(1);
        this.model = salesTaxSettingsViewModel;
    }

    @Override
    public final Object i(Object subscription) {
        this.model.setState(SalesTaxSettingsViewModel.ViewState.Empty.INSTANCE);
        return n_2.a;
    }
}
