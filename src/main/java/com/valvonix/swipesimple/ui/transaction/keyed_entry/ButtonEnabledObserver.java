/*
 * Function1 callback that applies each Boolean it receives to a button's enabled state; the
 * keyed-entry activity wraps it in LiveDataObserverAdapter to follow chargeButtonEnabled.
 */
package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import kotlin.Unit;

import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonEnabledObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Button button;

    public ButtonEnabledObserver(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Throws on a null value, so the unboxing below never meets null.
        Intrinsics.checkNotNullExpressionValue(bool, "isChargeButtonEnabled");
        this.button.setEnabled(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
