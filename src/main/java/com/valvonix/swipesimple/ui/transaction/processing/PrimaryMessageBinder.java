/*
 * Function1 that writes each String it receives into the TextView given at construction and
 * returns Unit, for use as a message observer.
 */
package com.valvonix.swipesimple.ui.transaction.processing;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PrimaryMessageBinder extends Lambda implements Function1 {
    public final TextView textView;

    @Override
    public final Object invoke(Object o) {
        textView.setText((String) o);
        return Unit.INSTANCE;
    }


    public PrimaryMessageBinder(TextView textView) {
        super(1);
        this.textView = textView;
    }
}
