package com.valvonix.swipesimple.ui.unsupported_new_charge;

import al.n_2;

import android.widget.TextView;

import ll.l_2;

import ml.k_2;

/**
 * Writes each emitted value into one TextView.
 */
public final class TextBinder extends k_2 implements l_2 {
    public final TextView textView;

    public TextBinder(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object i(Object obj) {
        // Any value that is neither a String nor null throws ClassCastException here.
        String str = (String) obj;
        TextView textView = this.textView;
        textView.setText(str);
        return n_2.a;
    }
}
