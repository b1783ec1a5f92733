/*
 * Writes each string it receives into the captured TextView. The dialog activity feeds it the
 * formatted amount through a LiveDataObserver, and a null value clears the text.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AmountTextBinder extends Lambda implements Function1 {
    public final TextView $textView;

    public AmountTextBinder(TextView textView) {
        super(1);
        this.$textView = textView;
    }

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        this.$textView.setText(text);
        return Unit.INSTANCE;
    }
}
