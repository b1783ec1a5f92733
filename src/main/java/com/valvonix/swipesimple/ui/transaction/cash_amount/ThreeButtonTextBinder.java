package com.valvonix.swipesimple.ui.transaction.cash_amount;

import al.Unit;

import android.widget.Button;

import ll.Function1;

import ml.Lambda;

/**
 * Sets the third preset button's label to each emitted value. Non-String values throw
 * ClassCastException.
 */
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
