/*
 * Mirrors each Boolean value onto the enabled state of the button it was built with.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import kotlin.Unit;

import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeepChangeEnabledSetter extends Lambda implements Function1 {

    public final Button button;

    public KeepChangeEnabledSetter(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean isEnabled = (Boolean) o;
        // A null value throws NullPointerException here before the button is touched, so the
        // observed data must hold a real Boolean.
        Intrinsics.checkNotNullExpressionValue(isEnabled, "isEnabled");
        boolean enabled = (boolean) isEnabled;

        this.button.setEnabled(enabled);

        return Unit.INSTANCE;
    }
}
