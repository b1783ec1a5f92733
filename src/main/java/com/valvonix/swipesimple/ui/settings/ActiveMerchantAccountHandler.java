package com.valvonix.swipesimple.ui.settings;

import al.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.TippingMode;

import ll.Function1;

import ml.Intrinsics;

/**
 * Records the account and derives both tipping flags before recomputing visibility.
 * terminalWithoutTipping is true only with a non-null terminal and tipping mode NONE.
 */
public final class ActiveMerchantAccountHandler extends ml.i_2 implements Function1 {
    public ActiveMerchantAccountHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onActiveMerchantAccountChanged", "onActiveMerchantAccountChanged(Lcom/valvonix/sdk/core/MerchantAccount;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount p0 = (MerchantAccount) obj;
        Intrinsics.f(p0, "p0");
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.b;
        settingsViewModel.activeMerchantAccount.postValue(p0);
        settingsViewModel.tipsAfterTransaction = p0.getTippingMode() == TippingMode.TIPS_AFTER_TRANSACTION;
        settingsViewModel.terminalWithoutTipping = (p0.getTerminal() == null || p0.getTippingMode() != TippingMode.NONE) ? false : true;
        settingsViewModel.updateCapabilities();
        return Unit.INSTANCE;
    }
}
