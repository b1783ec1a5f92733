/*
 * Writes each posted Integer into the amount input as decimal text; for example 250 becomes "250".
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MaxAmountTextObserver extends Lambda implements Function1 {
    public final EditText amountInput;

    public MaxAmountTextObserver(EditText amountInput) {
        super(1);
        this.amountInput = amountInput;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null Integer shows as "null" because String.valueOf(Object) is chosen; setText also
        // runs the input's TextWatchers, including the NumberTextWatcher the activity adds.
        this.amountInput.setText(String.valueOf((Integer) obj));
        return Unit.INSTANCE;
    }
}
