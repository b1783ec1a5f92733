/*
 * Styles or wires up alert dialog buttons once a dialog is shown, with one listener class serving
 * five owners chosen by kind. The first constructor accepts any kind with a fragment owner and a
 * view, and the second fixes kind 2 for the edit-item activity. onShow casts owner and view to the
 * types its branch expects, so a kind must be paired with matching objects or the cast throws.
 * Kinds 0 to 2 paint the positive button in the delete colour and the negative button black, kind
 * 3 installs a click handler, and any other kind greys the negative button.
 */
package app.newcharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import firmwareupdate.FirmwareUpdateDialog;
import app.itemcatalog.ui.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the onShow branch: 0 is the new-charge fragment, 1 the cart fragment, 2 the edit-item
     * activity and 3 the receipt dialog; every other value is the firmware update dialog.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the dialog for most kinds but the phone number field for kind 3. Its type is
     * KeyEvent.Callback because both Dialog and View implement that interface.
     */
    public final KeyEvent.Callback view;

    public DialogShowListener(Fragment fragment, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.view = callback;
    }

    public DialogShowListener(AlertDialog alertDialog, NewChargeCartEditItemActivity newChargeCartEditItemActivity) {
        // Kind is fixed at 2 here, so this constructor can only build the edit-item activity
        // branch.
        this.kind = 2;
        this.view = alertDialog;
        this.owner = newChargeCartEditItemActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = (NewChargeFragment) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.view;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is no longer attached when the dialog
                // appears.
                int deleteColor = ContextCompat.getColor(fragment.requireContext(), R.color.dialog_delete);
                // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                alertDialog.getButton(-1).setTextColor(deleteColor);
                int blackColor = ContextCompat.getColor(fragment.requireContext(), com.valvonix.sdk.R.color.valvonix_black);
                alertDialog.getButton(-2).setTextColor(blackColor);
                return;
            }
            case 1: {
                Fragment fragment = (NewChargeCartFragment) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.view;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // Unlike kind 0, a fragment with no context leaves the buttons unstyled instead of
                // throwing.
                if (context != null) {
                    alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.dialog_delete));
                    alertDialog.getButton(-2)
                            .setTextColor(ContextCompat.getColor(context, com.valvonix.sdk.R.color.valvonix_black));
                }
                return;
            }
            case 2: {
                AlertDialog alertDialog = (AlertDialog) this.view;
                NewChargeCartEditItemActivity activity = (NewChargeCartEditItemActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity itself serves as the Context for the colour lookup.
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.dialog_delete));
                alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, com.valvonix.sdk.R.color.valvonix_black));
                return;
            }
            case 3: {
                ReceiptDialogFragment receiptDialogFragment = (ReceiptDialogFragment) this.owner;
                TextInputEditText textInputEditText = (TextInputEditText) this.view;
                Intrinsics.checkNotNullParameter(receiptDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(textInputEditText, "$phoneNumberEditText");
                // The button is taken from the fragment's sendingDialog field, not from the dialog
                // passed to onShow, and a null field means no handler is set.
                AlertDialog sendingDialog = receiptDialogFragment.sendingDialog;
                View button = sendingDialog != null ? sendingDialog.getButton(-1) : null;
                if (button != null) {
                    // Setting a click listener on the shown button replaces the one the dialog
                    // installed, so a click runs DialogClickListener with kind 2, the phone field
                    // and the fragment instead of the dialog's default dismissal.
                    button.setOnClickListener(new DialogClickListener(textInputEditText, 2, receiptDialogFragment));
                }
                return;
            }
            default: {
                // Every kind other than 0 to 3 lands here, so any unexpected kind still needs a
                // FirmwareUpdateDialog owner.
                Fragment fragment = (FirmwareUpdateDialog) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.view;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int greyColor = ContextCompat.getColor(fragment.requireContext(), R.color.md_grey_1000);
                // Only the negative button is styled for this kind.
                alertDialog.getButton(-2).setTextColor(greyColor);
                return;
            }
        }
    }
}
