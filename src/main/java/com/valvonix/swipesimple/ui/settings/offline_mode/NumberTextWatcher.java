package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Reports the whole number typed into the field after every edit. Text without digits reports 0.
 */
public final class NumberTextWatcher implements TextWatcher {
    public final EditText editText;
    public final Function1 onNumberChanged;

    public NumberTextWatcher(EditText editText, Function1 onNumberChanged) {
        this.editText = editText;
        this.onNumberChanged = onNumberChanged;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // A number past the int range is ignored.
        Integer number = digits.isEmpty() ? Integer.valueOf(0) : StringsKt.toIntOrNull(digits);
        if (number != null) {
            this.onNumberChanged.invoke(number);
        }
    }
}
