/*
 * Function1 bound to one view model that writes each account id it receives into
 * activeMerchantAccountId; it serves as the onNext handler of the active-account subscription.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ActiveAccountIdSetter extends Lambda implements Function1 {
    public final MerchantAccountSettingsViewModel viewModel;

    public ActiveAccountIdSetter(MerchantAccountSettingsViewModel merchantAccountSettingsViewModel) {
        super(1);
        this.viewModel = merchantAccountSettingsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a String or null fails this cast with ClassCastException.
        String accountId = (String) o;
        this.viewModel.activeMerchantAccountId.setValue(accountId);
        return Unit.INSTANCE;
    }
}
