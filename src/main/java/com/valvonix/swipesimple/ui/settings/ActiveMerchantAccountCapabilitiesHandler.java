/*
 * Bound reference to the view model's onActiveMerchantAccountCapabilitiesChanged, called with each
 * capabilities list from the merchant account service. It turns list membership into two flags on
 * the view model and then recomputes the capability-driven visibility values from them.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActiveMerchantAccountCapabilitiesHandler extends FunctionReferenceImpl implements Function1 {

    public ActiveMerchantAccountCapabilitiesHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onActiveMerchantAccountCapabilitiesChanged", "onActiveMerchantAccountCapabilitiesChanged(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        List p0 = (List) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
        settingsViewModel.getClass();
        // These are plain membership tests, so an empty list clears both flags, and the following
        // updateCapabilities hides the credit-driven and defer settings.
        settingsViewModel.canProcessCredit = p0.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT);
        settingsViewModel.canDeferTransactions = p0.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS);
        settingsViewModel.updateCapabilities();
        return Unit.INSTANCE;
    }
}
