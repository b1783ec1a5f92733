package app.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps an amount field in US currency form while the user types: the digits are read as cents,
 * so typing 1, 2, 3 shows "$0.01", "$0.12", "$1.23". The cursor stays at the end, and each amount
 * in cents goes to onAmountChanged when one is given.
 */
public final class CurrencyTextWatcher implements TextWatcher {
    public final EditText editText;
    public final Function1<? super Integer, Unit> onAmountChanged;
    /**
     * Set while the field is being rewritten here, so that rewrite is not handled again.
     */
    public boolean formatting;

    public CurrencyTextWatcher(EditText editText) {
        this(editText, null);
    }

    public CurrencyTextWatcher(EditText editText, Function1<? super Integer, Unit> onAmountChanged) {
        this.editText = editText;
        this.onAmountChanged = onAmountChanged;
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
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // Digits beyond what fits in an int are dropped from the right.
        while (digits.length() > 0 && new BigInteger(digits).compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0) {
            digits = digits.substring(0, digits.length() - 1);
        }
        int cents = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        String text = NumberFormat.getCurrencyInstance(Locale.US).format(CurrencyFormatter.toDecimal(cents));
        if (!text.equals(editable.toString())) {
            this.formatting = true;
            this.editText.setText(text);
            this.formatting = false;
        }
        this.editText.setSelection(this.editText.getText().length());
        if (this.onAmountChanged != null) {
            this.onAmountChanged.invoke(Integer.valueOf(cents));
        }
    }
}
