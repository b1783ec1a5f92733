/*
 * Bound reference to onAvailableMerchantAccountsChanged, run for each list of available merchant
 * accounts. It publishes only whether there is more than one account: an empty or single-account
 * list posts false, and two or more post true.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AvailableMerchantAccountsHandler extends FunctionReferenceImpl implements Function1 {
    public AvailableMerchantAccountsHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "onAvailableMerchantAccountsChanged", "onAvailableMerchantAccountsChanged(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        List p0 = (List) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SettingsViewModel) this.receiver).multipleMerchantAccounts.postValue(p0.size() > 1);
        return Unit.INSTANCE;
    }
}
