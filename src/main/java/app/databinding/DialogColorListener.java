/*
 * Recolors an AlertDialog's buttons when the dialog is shown, choosing which buttons and which
 * colors from the kind code. The owner object is cast to the screen type that matches kind and is
 * used only as a Context for resolving color resources. A kind that does not match the owner's
 * real type throws ClassCastException at show time, not at construction. onShow runs once the
 * dialog has been created, so getButton can find the buttons here.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;

import androidx.core.content.ContextCompat;

// Tints the dialog's buttons once it is shown; kind selects the screen that owns the dialog.
public final class DialogColorListener implements DialogInterface.OnShowListener {
    /**
     * Values 0 to 4 each select one screen type; any other value falls to the default branch,
     * which expects a TransactionCashAmountFragment.
     */
    public final int kind;

    public final AlertDialog dialog;

    /**
     * Typed as Object so one listener can serve both activities (kinds 0 to 4) and a fragment (the
     * default branch).
     */
    public final Object owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kinds 0, 1 and 3 tint only the positive button with the delete color, kind 2 tints only
        // the negative button, and kind 4 and the default tint both buttons.
        switch (kind) {
            case 0: {
                CustomerDetailActivity context = (CustomerDetailActivity) owner;
                final int DEFAULT_INDEX = CustomerDetailActivity.DEFAULT_INDEX;
                int color = ContextCompat.getColor(context.getApplicationContext(), R.color.dialog_delete);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                return;
            }
            case 1: {
                CategoryFormActivity context = (CategoryFormActivity) owner;
                final int requestCode = CategoryFormActivity.requestCode;
                int color = ContextCompat.getColor(context.getApplicationContext(), R.color.dialog_delete);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                return;
            }
            case 2: {
                NewChargeCartEditItemActivity context = (NewChargeCartEditItemActivity) owner;
                final int DEFAULT_INDEX = NewChargeCartEditItemActivity.DEFAULT_INDEX;
                int color = ContextCompat.getColor(context, com.valvonix.sdk.R.color.valvonix_blue);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
                return;
            }
            case 3: {
                ModifyTaxRateActivity context = (ModifyTaxRateActivity) owner;
                final int DEFAULT_INDEX = ModifyTaxRateActivity.DEFAULT_INDEX;
                int color = ContextCompat.getColor(context.getApplicationContext(), R.color.dialog_delete);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                return;
            }
            case 4: {
                TransactionActivity context = (TransactionActivity) owner;
                // Kind 4 resolves its colors through the activity itself rather than its
                // application context.
                int color = ContextCompat.getColor(context, R.color.dialog_delete);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                color = ContextCompat.getColor(context, com.valvonix.sdk.R.color.valvonix_black);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
                return;
            }
            default: {
                TransactionCashAmountFragment context = (TransactionCashAmountFragment) owner;
                final int DEFAULT_INDEX = TransactionCashAmountFragment.DEFAULT_INDEX;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog appears.
                int color = ContextCompat.getColor(context.requireContext(), com.valvonix.sdk.R.color.valvonix_blue);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                color = ContextCompat.getColor(context.requireContext(), com.valvonix.sdk.R.color.valvonix_blue);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
                return;
            }
        }
    }

    /**
     * Takes the owner second, so it accepts any object, including a fragment.
     */
    public DialogColorListener(AlertDialog dialog, Object owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    /**
     * Takes the owner first, typed as BaseActivity, and ends with the same three fields as the
     * other constructor.
     */
    public DialogColorListener(BaseActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        owner = activity;
        this.dialog = dialog;
    }

}
