/*
 * Bound reference to setIntegratedPrinterAvailable, run with the result of the integrated printer
 * check. invoke unboxes the Boolean and then asks the view model to recompute its visibility
 * values through updateCapabilities.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntegratedPrinterAvailableHandler extends FunctionReferenceImpl implements Function1 {
    public IntegratedPrinterAvailableHandler(SettingsViewModel model) {
        super(1, model, SettingsViewModel.class, "setIntegratedPrinterAvailable", "setIntegratedPrinterAvailable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ((SettingsViewModel) this.receiver).updateCapabilities();
        return Unit.INSTANCE;
    }
}
