/*
 * Keeps a character-count label in step with a reference-number field. On each text change it
 * formats the current length against a fixed limit of 64 and writes the result into the third view
 * of the fragment's reference binding. The before and after callbacks are empty, so only
 * onTextChanged does any work.
 */
package melsaren;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import app.binding.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceNumberCounter implements TextWatcher {
    public final NewChargeCartFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length;
        // A null sequence counts as zero characters, so the label is then formatted with 0 and 64.
        if (charSequence != null) {
            length = charSequence.length();
        } else {
            length = 0;
        }
        NewChargeCartFragment cartFragment = fragment;
        Triple referenceBinding = cartFragment.referenceBinding;
        // The reference binding must be set before the first text change; a null binding throws
        // here.
        Intrinsics.checkNotNull(referenceBinding);
        TextView textView = (TextView) referenceBinding.third;
        String TEXT = cartFragment.getString(R.string.reference_number_character_count, Integer.valueOf(length), Integer.valueOf(64));
        textView.setText(TEXT);
    }

    public ReferenceNumberCounter(NewChargeCartFragment fragment) {
        this.fragment = fragment;
    }

}
