package app.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Clears the field's error as soon as its text changes, so a "name cannot be blank" message goes
 * away while the user types.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final TextInputEditText editText;

    public TextWatcherAdapter(TextInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.editText.setError(null);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
