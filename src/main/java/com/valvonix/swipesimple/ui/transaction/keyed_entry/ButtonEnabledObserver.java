package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import al.Unit;

import android.widget.Button;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

public final class ButtonEnabledObserver extends Lambda implements Function1<Boolean, Unit> {
    public final Button button;

    public ButtonEnabledObserver(Button button) {
        this.button = button;
        super(1);
    }

    @Override
    public final Unit invoke(Boolean bool) {
        Intrinsics.e(bool, "isChargeButtonEnabled");
        // Unboxing means a null emission throws instead of disabling the button, so the source
        // must always emit true or false.
        this.button.setEnabled(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
