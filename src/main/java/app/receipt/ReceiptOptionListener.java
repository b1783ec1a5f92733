/*
 * Handles a receipt option the user picked by branching on the ReceiptAction ordinal. Printing
 * asks for the required permissions through the fragment's permission launcher. The email and SMS
 * options each build a modal input dialog, store it on the fragment, wire dismiss and show
 * listeners, then show it. Each dialog is stored before its listeners are attached and before it
 * is shown, so the fragment field holds the dialog while it is on screen.
 */
package app.receipt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.discount.DialogShowListener;
import app.platform.Platform;
import app.ui.dialog2.GreenKeyDialogListener;
import app.util2.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptOptionListener implements ReceiptOptionSelectionListener {
	public final ReceiptDialogFragment fragment;

	public ReceiptOptionListener(ReceiptDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onOptionSelected(ReceiptAction action) {
		ReceiptDialogFragment fragment = this.fragment;

		// Ordinals 0, 1 and 2 are PRINT_RECEIPT, EMAIL_RECEIPT and SEND_SMS_RECEIPT in declaration
		// order; any other value does nothing.
		switch (action.ordinal()) {
        case 0: {
            // viewModel is late-initialized; choosing print before it is set throws
            // UninitializedPropertyAccessException, and nothing is launched.
            if (fragment.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            Platform.Companion.getClass();
            // The permission request's outcome is handled by the fragment's launcher callback, so
            // printing waits on that result rather than starting here.
            fragment.permissionLauncher.launch(PermissionHelper.requiredPermissions);
            return;
        }
        case 1: {
            int i = ReceiptDialogFragment.DEFAULT_FLAG;
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
            // Inflated with a null parent and attachToRoot false because the AlertDialog becomes
            // the view's container through setView.
            View emailReceiptDialogView = layoutInflater.inflate(R.layout.dialog_email_address_input, null, false);
            View inputView = emailReceiptDialogView.findViewById(R.id.email_address_input_text);
            Intrinsics.checkNotNullExpressionValue(inputView, "emailReceiptDialogView\n \u2026email_address_input_text)");
            TextInputEditText emailInputText = (TextInputEditText) inputView;
            // setCancelable(false) stops the back key and outside touches from closing the dialog,
            // so it closes only through its buttons or explicit dismissal.
            AlertDialog.Builder builder = (new AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)).setTitle(R.string.lbl_email_receipt).setView(emailReceiptDialogView).setNegativeButton(R.string.lbl_cancel, null).setPositiveButton(R.string.lbl_send_email, null).setCancelable(false);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder(\n               \u2026    .setCancelable(false)");
            AlertDialog.Builder emailBuilder = builder;
            emailBuilder.setOnKeyListener(new GreenKeyDialogListener());
            AlertDialog emailDialog = emailBuilder.create();
            // The email dialog is kept in the fragment's printingDialog field, and later steps
            // read it back from there.
            fragment.printingDialog = emailDialog;
            if (emailDialog != null) {
                // Tag 0 makes TaggedDismissListener hide the fragment's keyboard when this dialog
                // closes.
                emailDialog.setOnDismissListener(new TaggedDismissListener(0, fragment));
            }

            Dialog printingDialog = fragment.printingDialog;
            if (printingDialog != null) {
                // The show listener receives the input field, so it can act on it once the dialog
                // window exists.
                printingDialog.setOnShowListener(new DialogShowListener(fragment, emailInputText, 2));
            }

            printingDialog = fragment.printingDialog;
            if (printingDialog != null) {
                printingDialog.show();
            }

            return;
        }
        case 2: {
            int i = ReceiptDialogFragment.DEFAULT_FLAG;
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
            View smsReceiptDialogView = layoutInflater.inflate(R.layout.dialog_phone_number_input, null, false);
            View inputView = smsReceiptDialogView.findViewById(R.id.phone_number_input_text);
            Intrinsics.checkNotNullExpressionValue(inputView, "smsReceiptDialogView\n   \u2026.phone_number_input_text)");
            TextView phoneInputText = (TextInputEditText) inputView;
            // PhoneNumberFormattingTextWatcher reformats the number as the user types, using the
            // device locale's phone format.
            phoneInputText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            // Built with the same modal settings as the email dialog, but without a key listener.
            AlertDialog smsDialog = (new AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)).setTitle(R.string.lbl_send_sms_with_receipt).setView(smsReceiptDialogView).setNegativeButton(R.string.lbl_cancel, null).setPositiveButton(R.string.lbl_send_sms, null).setCancelable(false).create();
            // The SMS dialog is stored in sendingDialog, so it does not overwrite the email dialog
            // kept in printingDialog.
            fragment.sendingDialog = smsDialog;
            if (smsDialog != null) {
               // ReceiptDismissListener hides the keyboard on dismiss, as tag 0 does for the email
               // dialog.
               smsDialog.setOnDismissListener(new ReceiptDismissListener(fragment));
            }

            Dialog sendingDialog = fragment.sendingDialog;
            if (sendingDialog != null) {
                sendingDialog.setOnShowListener(new app.newcharge.DialogShowListener(fragment, phoneInputText, 3));
            }

            sendingDialog = fragment.sendingDialog;
            if (sendingDialog != null) {
                sendingDialog.show();
            }

            return;
        }
        default:
            break;
        }
	}
}
