/*
 * Copies each string value onto the text view it was built with; the fragment feeds it from
 * tipAmountText for cash_tip_tendered_text.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TipAmountTextSetter extends Lambda implements Function1 {

    public final TextView textView;

    public TipAmountTextSetter(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object o) {
        String tenderedText = (String) o;
        this.textView.setText(tenderedText);
        return Unit.INSTANCE;
    }
}
