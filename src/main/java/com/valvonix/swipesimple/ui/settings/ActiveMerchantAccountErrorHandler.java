/*
 * Logs failures from the active merchant account stream. It is wired as that subscription's
 * onError callback, and invoke casts the value to Throwable and passes it to logError with a fixed
 * label.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ActiveMerchantAccountErrorHandler extends Lambda implements Function1 {

    public final SettingsViewModel viewModel;

    public ActiveMerchantAccountErrorHandler(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsViewModel.logError(this.viewModel, "active merchant account error", (Throwable) obj);
        return Unit.INSTANCE;
    }
}
