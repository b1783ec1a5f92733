/*
 * Function1 bound to one view model that stores each filtered account list it receives in
 * associatedMerchantAccounts, serving as onNext of the associated-accounts subscription.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AssociatedAccountsSetter extends Lambda implements Function1 {
    public final MerchantAccountSettingsViewModel viewModel;

    public AssociatedAccountsSetter(MerchantAccountSettingsViewModel merchantAccountSettingsViewModel) {
        super(1);
        this.viewModel = merchantAccountSettingsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a List or null fails the cast with ClassCastException.
        List list = (List) o;
        this.viewModel.associatedMerchantAccounts.setValue(list);
        return Unit.INSTANCE;
    }
}
