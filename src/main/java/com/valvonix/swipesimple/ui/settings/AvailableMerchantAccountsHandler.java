package com.valvonix.swipesimple.ui.settings;

import al.Unit;

import java.util.List;

import ll.Function1;

import ml.Intrinsics;

public final class AvailableMerchantAccountsHandler extends ml.i_2 implements Function1 {
    public AvailableMerchantAccountsHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onAvailableMerchantAccountsChanged", "onAvailableMerchantAccountsChanged(Ljava/util/List;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        List p0 = (List) obj;
        Intrinsics.f(p0, "p0");
        ((SettingsViewModel) this.b).multipleMerchantAccounts.postValue(p0.size() > 1);
        return Unit.INSTANCE;
    }
}
