/*
 * Copies each string value onto the text of the button it was built with; the fragment feeds it
 * from twoButtonText for cash_tip_two_button.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import kotlin.Unit;

import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TwoButtonTextSetter extends Lambda implements Function1 {

    public final Button button;

    public TwoButtonTextSetter(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        this.button.setText(s);
        return Unit.INSTANCE;
    }
}
