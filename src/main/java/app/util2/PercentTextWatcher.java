package app.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.request.PercentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps a percent field in the form "12.5%" while the user types, with the cursor before the
 * sign, and hands each parsed value (0.125 for "12.5%") to onChange when one is given.
 */
public final class PercentTextWatcher implements TextWatcher {
    public final EditText editText;
    public final Function1<? super Float, Unit> onChange;
    /**
     * Set while the field is being rewritten here, so that rewrite is not handled again.
     */
    public boolean formatting;

    public PercentTextWatcher(EditText editText, Function1<? super Float, Unit> onChange) {
        this.editText = editText;
        this.onChange = onChange;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.formatting) {
            return;
        }
        String number = PercentUtils.extractPercentNumber(editable.toString());
        String text = (number == null || number.length() == 0 ? "0" : number) + "%";
        if (!text.equals(editable.toString())) {
            this.formatting = true;
            this.editText.setText(text);
            this.formatting = false;
        }
        this.editText.setSelection(text.length() - 1);
        if (this.onChange != null) {
            this.onChange.invoke(Float.valueOf(PercentUtils.parsePercent(text)));
        }
    }
}
