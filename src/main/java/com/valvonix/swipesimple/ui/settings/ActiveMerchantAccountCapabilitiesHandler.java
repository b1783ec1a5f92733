package com.valvonix.swipesimple.ui.settings;

import al.Unit;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import ll.Function1;

import ml.Intrinsics;

public final class ActiveMerchantAccountCapabilitiesHandler extends ml.i_2 implements Function1 {

    public ActiveMerchantAccountCapabilitiesHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onActiveMerchantAccountCapabilitiesChanged", "onActiveMerchantAccountCapabilitiesChanged(Ljava/util/List;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        List p0 = (List) obj;
        Intrinsics.f(p0, "p0");
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.b;
        settingsViewModel.getClass();
        // Each capability is a plain membership test, so duplicates change nothing. An empty list
        // turns both flags off before visibility is recomputed, which hides every credit-dependent
        // section.
        settingsViewModel.canProcessCredit = p0.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT);
        settingsViewModel.canDeferTransactions = p0.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS);
        settingsViewModel.updateCapabilities();
        return Unit.INSTANCE;
    }
}
