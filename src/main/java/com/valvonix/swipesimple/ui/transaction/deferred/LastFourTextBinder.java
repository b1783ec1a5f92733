/*
 * Writes each lastFour string from the view model into the held TextView. The fragment registers
 * it through a LiveDataObserver, and each value is cast to String before setText.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LastFourTextBinder extends Lambda implements Function1 {
    public final TextView view;

    public LastFourTextBinder(TextView textView) {
        super(1);
        this.view = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = this.view;
        textView.setText((String) obj);
        return Unit.INSTANCE;
    }
}
