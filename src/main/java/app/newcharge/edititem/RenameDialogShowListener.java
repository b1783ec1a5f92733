/*
 * Finishes the rename dialog once it is shown, the first point at which AlertDialog can return its
 * buttons. It colours Cancel black and Rename blue. It then replaces Rename's handler with
 * RenameConfirmClickListener, so validation decides whether the dialog closes. Finally it fills
 * the text field with the current item's name when one is available.
 */
package app.newcharge.edititem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import app.cart2.CartItem;
import app.cart2.CartItemSummary;

import com.valvonix.sdk.R;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final NewChargeCartEditItemActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText renameEditText;

    public RenameDialogShowListener(AlertDialog alertDialog, NewChargeCartEditItemActivity newChargeCartEditItemActivity, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.activity = newChargeCartEditItemActivity;
        this.renameEditText = textInputEditText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        NewChargeCartEditItemActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextInputEditText renameEditText = this.renameEditText;
        Intrinsics.checkNotNullParameter(renameEditText, "$renameItemEditText");
        AlertDialog dialog = this.dialog;
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 below is BUTTON_POSITIVE.
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.valvonix_black));
        Button button = dialog.getButton(-1);
        button.setTextColor(ContextCompat.getColor(activity, R.color.valvonix_blue));
        // Setting the listener directly on the button replaces AlertDialog's dismiss-on-click
        // behaviour.
        button.setOnClickListener(new RenameConfirmClickListener(dialog, activity, renameEditText));
        NewChargeCartEditItemViewModel model = activity.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Prefill the current item name
        NewChargeCartEditItemViewModel.TaxableCartItemSummary state = model.cartItemSummary.getValue();
        // Every link from the summary down to the name may be null; any null leaves the field as
        // inflated, with no text.
        if (state != null) {
            CartItemSummary summary = state.cartItemSummary;
            if (summary != null) {
                CartItem item = summary.item;
                if (item != null) {
                    String name = item.name;
                    if (name != null) {
                        renameEditText.setText(name);
                    }
                }
            }
        }
    }
}
