/*
 * Confirms a rename from the rename dialog. It reads the field's text and, if the text is blank,
 * sets an error on the field and leaves the dialog open. Otherwise it writes the name into the
 * cart item at the view model's selected index through Cart.updateItem with an ItemNameSetter,
 * then dismisses the dialog. It works only because the show listener installed it on the positive
 * button in place of the default handler, which would have dismissed the dialog on every tap.
 */
package app.newcharge.edititem;

import android.app.AlertDialog;
import android.view.View;

import app.cart.Cart;
import app.cart.ItemNameSetter;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameConfirmClickListener implements View.OnClickListener {
    public final NewChargeCartEditItemActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText renameEditText;

    public RenameConfirmClickListener(AlertDialog alertDialog, NewChargeCartEditItemActivity newChargeCartEditItemActivity, TextInputEditText textInputEditText) {
        this.renameEditText = textInputEditText;
        this.activity = newChargeCartEditItemActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText renameEditText = this.renameEditText;
        Intrinsics.checkNotNullParameter(renameEditText, "$renameItemEditText");
        NewChargeCartEditItemActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String name = String.valueOf(renameEditText.getText());
        // isBlank also rejects whitespace-only input such as three spaces, so those names are
        // never stored.
        if (StringsKt.isBlank(name)) {
            renameEditText.setError(activity.getString(R.string.error_name_cannot_be_blank));
        } else {
            NewChargeCartEditItemViewModel model = activity.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The index is read at confirm time, so the name goes to whichever item is selected
            // when Rename is tapped.
            int index = model.selectedItemIndex.get();
            Cart cart = model.shoppingCart;
            cart.getClass();
            cart.updateItem(index, new ItemNameSetter(name));
            // Dismisses only after a successful update; the blank branch keeps the dialog up so
            // the error stays visible.
            this.dialog.dismiss();
        }
    }
}
