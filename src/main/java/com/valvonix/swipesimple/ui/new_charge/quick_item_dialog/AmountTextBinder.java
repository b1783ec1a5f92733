package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import al.n_2;

import android.widget.TextView;

import ll.l_2;

import ml.k_2;

/**
 * Writes each received string into the TextView given at construction and holds no other state.
 */
public final class AmountTextBinder extends k_2 implements l_2 {
    public final TextView $textView;

    public AmountTextBinder(TextView textView) {
        super(1);
        this.$textView = textView;
    }

    @Override
    public final Object i(Object o) {
        String text = (String) o;
        this.$textView.setText(text);
        return n_2.a;
    }
}
