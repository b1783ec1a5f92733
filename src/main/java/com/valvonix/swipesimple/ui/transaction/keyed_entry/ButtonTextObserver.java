/*
 * Function1 callback that sets a button's text to each string it receives; the keyed-entry
 * activity uses it, through LiveDataObserverAdapter, to show the view model's charge label.
 */
package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import kotlin.Unit;

import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ButtonTextObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final Button button;

    public ButtonTextObserver(Button button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Unit invoke(String str) {
        this.button.setText(str);
        return Unit.INSTANCE;
    }
}
