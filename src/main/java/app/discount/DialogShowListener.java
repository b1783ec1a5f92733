/*
 * One OnShowListener class serves four dialogs, chosen by kind. owner is the screen that built the
 * dialog, and target is the dialog or view the listener acts on. Kind 0 tints the positive button
 * of a DiscountFormActivity dialog, and kind 1 tints both buttons of a NewChargeCartFragment
 * dialog. Kind 2 puts a click listener on the positive button of a ReceiptDialogFragment's
 * printingDialog, and any other kind tints both buttons of a TransactionCashTipFragment dialog.
 * The work is done in onShow because the dialog's buttons can only be fetched once it exists.
 */
package app.discount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import app.batch.tip.ClickDispatcher;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final KeyEvent.Callback target;
    public final Object owner;
    public final int kind;

    public DialogShowListener(Object obj, KeyEvent.Callback callback, int kind) {
        // kind picks the branch in onShow, and each branch casts owner and target to fixed types.
        // A pair that does not match its kind fails with ClassCastException when the dialog shows.
        this.kind = kind;
        this.owner = obj;
        this.target = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view;
        int id = this.kind;
        Object obj = this.target;
        Object ownerObject = this.owner;
        switch (id) {
            case 0:
                DiscountFormActivity this$0 = (DiscountFormActivity) ownerObject;
                AlertDialog this_apply = (AlertDialog) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int color = ContextCompat.getColor(this$0.getApplicationContext(), R.color.dialog_delete);
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; getButton
                // returns them here because the dialog has been shown.
                this_apply.getButton(-1).setTextColor(color);
                return;
            case 1:
                NewChargeCartFragment this$02 = (NewChargeCartFragment) ownerObject;
                AlertDialog it = (AlertDialog) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Context m = this$02.getContext();
                // When getContext() returns null, both buttons keep their default colors.
                if (m != null) {
                    AlertDialog alertDialog = it;
                    alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(m, R.color.dialog_delete));
                    alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(m, com.valvonix.sdk.R.color.valvonix_black));
                }
                return;
            case 2:
                ReceiptDialogFragment this$03 = (ReceiptDialogFragment) ownerObject;
                // In this branch, target is the email input field, not a dialog. The button is
                // taken from the fragment's printingDialog at show time.
                final TextInputEditText emailAddressEditText = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(emailAddressEditText, "$emailAddressEditText");
                AlertDialog alertDialog2 = this$03.printingDialog;
                if (alertDialog2 == null || (view = alertDialog2.getButton(-1)) == null) {
                    view = null;
                }
                if (view != null) {
                    // Setting the listener on the button itself replaces AlertDialog's own
                    // handler, so that click no longer dismisses the dialog by itself.
                    // ClickDispatcher receives the email field and the fragment.
                    view.setOnClickListener(new ClickDispatcher(emailAddressEditText, 6, this$03));
                    return;
                }
                return;
            default:
                AlertDialog this_apply2 = (AlertDialog) this.target;
                TransactionCashTipFragment this$04 = (TransactionCashTipFragment) this.owner;
                int defaultValue = TransactionCashTipFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // requireContext throws if the fragment has no context, unlike the null check used
                // for kind 1.
                this_apply2.getButton(-1).setTextColor(ContextCompat.getColor(this$04.requireContext(), com.valvonix.sdk.R.color.valvonix_blue));
                this_apply2.getButton(-2).setTextColor(ContextCompat.getColor(this$04.requireContext(), com.valvonix.sdk.R.color.valvonix_blue));
                return;
        }
    }

    /**
     * Fixes kind 3, which reaches the default branch; this constructor takes the dialog first and
     * the fragment second.
     */
    public DialogShowListener(AlertDialog alertDialog, TransactionCashTipFragment transactionCashTipFragment) {
        this.kind = 3;
        this.target = alertDialog;
        this.owner = transactionCashTipFragment;
    }
}
