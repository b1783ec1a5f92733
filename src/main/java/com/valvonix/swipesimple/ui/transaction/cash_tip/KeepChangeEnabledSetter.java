package com.valvonix.swipesimple.ui.transaction.cash_tip;

import al.Unit;

import android.widget.Button;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

public final class KeepChangeEnabledSetter extends Lambda implements Function1 {

    public final Button button;

    public KeepChangeEnabledSetter(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean isEnabled = (Boolean) o;
        Intrinsics.e(isEnabled, "isEnabled");
        // Unboxing needs a non-null Boolean. A null value would throw here before setEnabled runs.
        boolean enabled = (boolean) isEnabled;

        this.button.setEnabled(enabled);

        return Unit.INSTANCE;
    }
}
