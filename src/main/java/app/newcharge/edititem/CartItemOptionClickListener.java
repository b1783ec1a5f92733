/*
 * Handles two option buttons on the cart edit-item screen, with the behaviour chosen by kind. Kind
 * 0 builds a rename dialog around an inflated text field. Its Rename button gets no listener here,
 * because RenameDialogShowListener replaces the button's handler once the dialog is shown, so a
 * blank name can keep the dialog open. Any other kind opens a discount picker whose labels come
 * from the view model's discount list. The same list goes to DialogClickListener, so a tapped
 * position maps back to the discount shown there.
 */
package app.newcharge.edititem;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.DialogColorListener;
import app.itemform.DialogClickListener;
import app.ui.dialog2.GreenKeyDialogListener;
import app.widget.TextWatcherAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemOptionClickListener implements View.OnClickListener {
    public final NewChargeCartEditItemActivity activity;
    /**
     * 0 selects the rename dialog, and every other value selects the discount picker.
     */
    public final int kind;

    public CartItemOptionClickListener(NewChargeCartEditItemActivity newChargeCartEditItemActivity, int kind) {
        this.kind = kind;
        this.activity = newChargeCartEditItemActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NewChargeCartEditItemActivity newChargeCartEditItemActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                // The root is null because AlertDialog.setView supplies the parent when the dialog
                // is built.
                View dialogView = LayoutInflater.from(newChargeCartEditItemActivity).inflate(R.layout.new_charge_rename_cart_item_dialog, null);
                View editTextView = dialogView.findViewById(R.id.edit_cart_rename_item_edit_text);
                Intrinsics.checkNotNullExpressionValue(editTextView, "renameCartItemDialogView\u2026rt_rename_item_edit_text)");
                TextInputEditText text = (TextInputEditText) editTextView;
                text.addTextChangedListener(new TextWatcherAdapter(text));
                AlertDialog.Builder builder = new AlertDialog.Builder(newChargeCartEditItemActivity).setTitle(R.string.lbl_rename_item)
                        .setView(dialogView).setNegativeButton(R.string.lbl_cancel, null)
                        .setPositiveButton(R.string.lbl_rename, null);
                Intrinsics.checkNotNullExpressionValue(builder, "Builder(this)\n          \u2026.string.lbl_rename, null)");
                builder.setOnKeyListener(new GreenKeyDialogListener());
                AlertDialog dialog = builder.create();
                // Must be registered before show, since the buttons only exist once the dialog is
                // shown and the listener is what wires the Rename button.
                dialog.setOnShowListener(new RenameDialogShowListener(dialog, newChargeCartEditItemActivity, text));
                dialog.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                NewChargeCartEditItemViewModel model = newChargeCartEditItemActivity.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // One list instance feeds both the labels and the click listener, so label
                // positions and discount positions stay aligned.
                ArrayList discounts = model.discounts;
                AlertDialog dialog = new AlertDialog.Builder(newChargeCartEditItemActivity).setTitle(R.string.lbl_select_discount)
                        .setItems((CharSequence[]) newChargeCartEditItemActivity.buildDiscountLabels(discounts), new DialogClickListener(discounts, 1, newChargeCartEditItemActivity))
                        .setNegativeButton(R.string.lbl_cancel, null).create();
                dialog.setOnShowListener(new DialogColorListener(dialog, newChargeCartEditItemActivity, 2));
                dialog.show();
                return;
            }
        }
    }
}
