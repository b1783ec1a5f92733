/*
 * Colors the buttons of a confirmation dialog once it is shown, for either the item form or the
 * cart item editor. The constructor used sets the id: the ItemFormActivity-first form gives 0, the
 * dialog-first form gives 1. It must be registered before show(), since AlertDialog buttons exist
 * only after the dialog is created.
 */
package app.itemform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int id;
    public final AlertDialog dialog;
    public final BaseActivity activity;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (id) {
            case 0:
                ItemFormActivity itemFormActivity = (ItemFormActivity) activity;
                AlertDialog dialog = this.dialog;
                int unsetValue = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(itemFormActivity, "this$0");
                int color = ContextCompat.getColor(itemFormActivity.getApplicationContext(), R.color.dialog_delete);
                // -1 is AlertDialog.BUTTON_POSITIVE, the button that confirms the delete.
                Button positiveButton = dialog.getButton(-1);
                positiveButton.setTextColor(color);
                break;
            default:
                // Reached by id 1; the cast needs the activity from the cart editor constructor.
                NewChargeCartEditItemActivity editItemActivity = (NewChargeCartEditItemActivity) activity;
                AlertDialog d = this.dialog;
                int defaultIndex = NewChargeCartEditItemActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editItemActivity, "this$0");
                Button deleteButton = d.getButton(-1);
                // Uses the activity as context here, while case 0 uses the application context;
                // both read the same delete color.
                int i = ContextCompat.getColor(editItemActivity, R.color.dialog_delete);
                deleteButton.setTextColor(i);
                i = ContextCompat.getColor(editItemActivity, com.valvonix.sdk.R.color.valvonix_black);
                // -2 is AlertDialog.BUTTON_NEGATIVE; only this dialog also recolors its cancel
                // button.
                d.getButton(-2).setTextColor(i);

        }
        return;
    }

    public DialogShowListener(AlertDialog dialog, NewChargeCartEditItemActivity activity) {
        id = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    public DialogShowListener(ItemFormActivity activity, AlertDialog dialog) {
        id = 0;
        this.activity = activity;
        this.dialog = dialog;
    }
}
