package com.valvonix.swipesimple.ui.settings.merchantAccount;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Writes every emitted id into activeMerchantAccountId. Each value replaces the previous one, and
 * a null id is stored as is.
 */
public final class ActiveAccountIdSetter extends k_2 implements l_2 {
    public final MerchantAccountSettingsViewModel viewModel;

    public ActiveAccountIdSetter(MerchantAccountSettingsViewModel merchantAccountSettingsViewModel) {
        super(1);
        this.viewModel = merchantAccountSettingsViewModel;
    }

    @Override
    public final Object i(Object o) {
        String str = (String) o;
        this.viewModel.activeMerchantAccountId.setValue(str);
        return n_2.a;
    }
}
