/*
 * Enables and recolors a dialog's positive button from an integer each time it is invoked: blue
 * when enabled, the disabled text color otherwise. The fragment's view model must already be set.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import android.app.AlertDialog;
import android.widget.Button;

import com.valvonix.swipesimple.R;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonUpdater extends Lambda implements Function1 {
    public final AlertDialog dialog;
    public final TransactionListDetailFragment fragment;

    public ConfirmButtonUpdater(AlertDialog dialog, TransactionListDetailFragment fragment) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so 0 or a negative count disables the
        // button and 1 enables it.
        int intValue = ((Number) obj).intValue();
        // -1 is DialogInterface.BUTTON_POSITIVE; getButton returns null until the dialog has been
        // created, and the calls below would then throw.
        Button button = this.dialog.getButton(-1);
        if (this.fragment.viewModel != null) {
            // The positive button is only enabled for a positive value
            boolean enabled = intValue > 0;
            button.setEnabled(enabled);
            if (enabled) {
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.valvonix_blue));
            } else {
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.text_button_disabled));
            }
        } else {
            // This helper always throws UninitializedPropertyAccessException, so the throw null
            // after it never runs and the color is left unchanged.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
