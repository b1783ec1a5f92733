package com.valvonix.swipesimple.ui.settings;

import al.Unit;

import ll.Function1;

/**
 * Runs when the printer check completes and recomputes every visibility value from the current
 * fields.
 */
public final class IntegratedPrinterAvailableHandler extends ml.i_2 implements Function1 {
    public IntegratedPrinterAvailableHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "setIntegratedPrinterAvailable", "setIntegratedPrinterAvailable(Z)V");
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ((SettingsViewModel) this.b).updateCapabilities();
        return Unit.INSTANCE;
    }
}
