/*
 * Logs failures from the available merchant accounts stream. It is the onError callback of that
 * subscription, and invoke casts the value to Throwable and forwards it to logError with a fixed
 * label.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AvailableMerchantAccountsErrorHandler extends Lambda implements Function1 {

    public final SettingsViewModel viewModel;

    public AvailableMerchantAccountsErrorHandler(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsViewModel.logError(this.viewModel, "available merchant accounts error", (Throwable) obj);
        return Unit.INSTANCE;
    }
}
