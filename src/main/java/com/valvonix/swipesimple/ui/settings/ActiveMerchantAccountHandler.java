/*
 * Bound reference to onActiveMerchantAccountChanged, run for each active merchant account
 * emission. It publishes the account, derives two tipping flags from it and recomputes visibility.
 * The flags are set before updateCapabilities so that the recompute sees them.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.TippingMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActiveMerchantAccountHandler extends FunctionReferenceImpl implements Function1 {
    public ActiveMerchantAccountHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onActiveMerchantAccountChanged", "onActiveMerchantAccountChanged(Lcom/valvonix/sdk/core/MerchantAccount;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount p0 = (MerchantAccount) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
        settingsViewModel.activeMerchantAccount.postValue(p0);
        settingsViewModel.tipsAfterTransaction = p0.getTippingMode() == TippingMode.TIPS_AFTER_TRANSACTION;
        // True only for an account that has a terminal and tipping mode NONE. For example, a
        // terminal with NONE gives true, which hides tipping settings, while no terminal gives
        // false whatever the mode.
        settingsViewModel.terminalWithoutTipping = (p0.getTerminal() == null || p0.getTippingMode() != TippingMode.NONE) ? false : true;
        settingsViewModel.updateCapabilities();
        return Unit.INSTANCE;
    }
}
