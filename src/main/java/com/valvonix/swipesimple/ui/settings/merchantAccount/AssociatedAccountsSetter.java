package com.valvonix.swipesimple.ui.settings.merchantAccount;

import al.n_2;

import java.util.List;

import ll.l_2;

import ml.k_2;

/**
 * Replaces associatedMerchantAccounts with each new list as a whole; nothing from earlier
 * emissions is merged in.
 */
public final class AssociatedAccountsSetter extends k_2 implements l_2 {
    public final MerchantAccountSettingsViewModel viewModel;

    public AssociatedAccountsSetter(MerchantAccountSettingsViewModel merchantAccountSettingsViewModel) {
        super(1);
        this.viewModel = merchantAccountSettingsViewModel;
    }

    @Override
    public final Object i(Object o) {
        List list = (List) o;
        this.viewModel.associatedMerchantAccounts.setValue(list);
        return n_2.a;
    }
}
