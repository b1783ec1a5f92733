/*
 * Copies each value delivered by the option-three text LiveData onto the third button's label. A
 * value that is not a String fails the cast with ClassCastException.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import kotlin.Unit;

import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ThreeButtonTextBinder extends Lambda implements Function1 {
    public final Button button;

    public ThreeButtonTextBinder(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj) {
        this.button.setText((String) obj);
        return Unit.INSTANCE;
    }
}
