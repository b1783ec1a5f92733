/*
 * Writes each string it receives into the held TextView; the fragment wraps it in LiveDataObserver
 * so every errorMessage5 update replaces the description text.
 */
package com.valvonix.swipesimple.ui.unsupported_new_charge;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TextBinder extends Lambda implements Function1 {
    public final TextView textView;

    public TextBinder(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        TextView textView = this.textView;
        textView.setText(str);
        return Unit.INSTANCE;
    }
}
