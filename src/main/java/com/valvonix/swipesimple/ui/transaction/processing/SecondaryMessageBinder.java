package com.valvonix.swipesimple.ui.transaction.processing;

import al.Unit;

import android.widget.TextView;

import ll.Function1;

import ml.Lambda;

/**
 * Writes each emitted value into the text view. A value that is not a String throws
 * ClassCastException.
 */
public final class SecondaryMessageBinder extends Lambda implements Function1 {
    public final TextView textView;

    @Override
    public final Object i(Object o) {
        textView.setText((String) o);
        return Unit.a;
    }

    public SecondaryMessageBinder(TextView textView) {
        super(1);
        this.textView = textView;
    }
}
