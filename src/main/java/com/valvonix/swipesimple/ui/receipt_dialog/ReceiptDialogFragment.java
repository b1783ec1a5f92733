/*
 * Offers receipt options for one transaction: print it, email it or text it. onCreateView gets the
 * view model, copies the transaction id from the arguments into it, adds an observer that starts
 * it, builds two loading dialogs for its isPrinting and isSending flags, and subscribes to its
 * print, sent and error events. onCreateDialog builds the option list; the chosen ReceiptAction
 * ordinal picks between queueing a print and opening an email or phone number input dialog, which
 * is kept in a field for its show listener. hideKeyboard closes the soft keyboard for whatever
 * view has focus.
 */
package com.valvonix.swipesimple.ui.receipt_dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.di.RemoteLogger;
import app.discount.DialogShowListener;
import app.receipt.PrintReceiptCallable;
import app.receipt.ReceiptAction;
import app.receipt.ReceiptDismissListener;
import app.receipt.ReceiptOptionAdapter;
import app.receipt.ReceiptOptionSelectionListener;
import app.receipt.TaggedDismissListener;
import app.ui.dialog2.GreenKeyDialogListener;
import com.valvonix.swipesimple.core.ui.BaseDialogFragment;
import app.viewmodel.OwnerType;

import com.valvonix.swipesimple.R;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set at the start of onCreateView; the option listener and the permission callback read it
     * later, when the user acts.
     */
    public ReceiptDialogViewModel viewModel;
    /**
     * The open email (printingDialog) and SMS (sendingDialog) input dialogs; their show listeners
     * and the send clicks read them back from here.
     */
    public AlertDialog printingDialog;
    public AlertDialog sendingDialog;
    /**
     * Asks for the printing permissions (app.receipt.ReceiptOptionListener); once answered the
     * receipt is printed.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> viewModel.addDisposable(new PrintReceiptCallable(viewModel)));

    /**
     * Builds a progress dialog with the given message and no title that the back key cannot
     * cancel; it is not shown here, that is left to the caller's observers. Each call also adds a
     * lifecycle observer, so every loading dialog built is dismissed when the fragment is
     * destroyed.
     */
    public final AlertDialog buildLoadingDialog(int messageRes) {
        // Inflated with no parent because the dialog takes the view through setView.
        View loadingDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress_no_title, null);
        View findViewById = loadingDialogView.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(findViewById, "loadingDialogView.findViewById(R.id.message)");
        ((TextView) findViewById).setText(requireContext().getString(messageRes));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setCancelable(false).setView(loadingDialogView);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n            .setCancelable(false)\n            .setView(loadingDialogView)");
        builder.setOnKeyListener(new GreenKeyDialogListener());
        final AlertDialog loadingDialog = builder.create();
        // Callback onDestroy dismisses loadingDialog. Here onCreate keeps the empty default instead of
        // releasing a view model. Each call of this method adds one observer per loading dialog.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                loadingDialog.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(loadingDialog, "loadingDialog");
        return loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        String string;
        Bundle bundle2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view model must exist before anything else here, since the arguments are written
        // into it next.
        ReceiptDialogViewModel receiptDialogViewModel = getScopedViewModel(ReceiptDialogViewModel.class, OwnerType.FRAGMENT);
        this.viewModel = receiptDialogViewModel;
        // Example: arguments with only valvonix.transaction.id set to a value use that value; with
        // both keys set, the swipesimple value is used.
        Bundle bundle3 = getArguments();
        // The swipesimple key wins, and the valvonix key is read only when the first is absent.
        // If neither is present, the method ends with the IllegalArgumentException below.
        String string2 = bundle3 != null ? bundle3.getString("swipesimple.transaction.id") : null;
        if (string2 == null) {
            string = (bundle2 = getArguments()) != null ? bundle2.getString("valvonix.transaction.id") : null;
        } else {
            string = string2;
        }
        if (string != null) {
            Intrinsics.checkNotNullParameter(string, "transactionId");
            // Set before the observer below is added, so start() already sees the id.
            receiptDialogViewModel.transactionId = string;
            // The fragment is already CREATED when onCreateView runs, so the lifecycle registry
            // delivers onCreate to this new observer at once and start() runs during addObserver.
            getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    ReceiptDialogViewModel receiptDialogViewModel = ReceiptDialogFragment.this.viewModel;
                    if (receiptDialogViewModel != null) {
                        receiptDialogViewModel.start();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            });
            // Both loading dialogs are built up front and handed to observers of the matching
            // flag.
            AlertDialog alertDialog = buildLoadingDialog(R.string.lbl_printing_receipt);
            ReceiptDialogViewModel receiptDialogViewModel2 = this.viewModel;
            if (receiptDialogViewModel2 != null) {
                receiptDialogViewModel2.isPrinting.observe(this, new PrintingStateObserver(alertDialog));
                AlertDialog alertDialog2 = buildLoadingDialog(R.string.lbl_sending_receipt);
                ReceiptDialogViewModel receiptDialogViewModel3 = this.viewModel;
                if (receiptDialogViewModel3 != null) {
                    receiptDialogViewModel3.isSending.observe(this, new SendingStateObserver(alertDialog2));
                    ReceiptDialogViewModel receiptDialogViewModel4 = this.viewModel;
                    if (receiptDialogViewModel4 != null) {
                        // Print and send results go to observers that hold the fragment.
                        receiptDialogViewModel4.printSucceeded.observe(this, new PrintSucceededObserver(this));
                        ReceiptDialogViewModel receiptDialogViewModel5 = this.viewModel;
                        if (receiptDialogViewModel5 != null) {
                            receiptDialogViewModel5.receiptSent.observe(this, new ReceiptSentObserver(this));
                            ReceiptDialogViewModel receiptDialogViewModel6 = this.viewModel;
                            if (receiptDialogViewModel6 != null) {
                                // Failures from the view model reach the fragment through this
                                // observer.
                                receiptDialogViewModel6.errors.observe(this, new ReceiptErrorObserver(this));
                                // Returning null means the fragment adds no view of its own; the
                                // content is the AlertDialog from onCreateDialog.
                                return null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached when neither transaction id key is in the arguments.
        throw new IllegalArgumentException("build fragment with a newInstance____() function");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Choices are dispatched by the ReceiptAction ordinal, so the order of its constants
        // decides the action: 0 prints, 1 opens the email dialog, 2 opens the SMS dialog, and any
        // other ordinal does nothing.
        ReceiptOptionSelectionListener receiptOptionListener = new ReceiptOptionSelectionListener() {
            @Override
            public void onOptionSelected(ReceiptAction receiptOption) {
                Intrinsics.checkNotNullParameter(receiptOption, "receiptOption");
                int ordinal = receiptOption.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            final ReceiptDialogFragment receiptFragment = ReceiptDialogFragment.this;
                            int code = ReceiptDialogFragment.DEFAULT_FLAG;
                            // SMS branch: builds a phone number input dialog whose buttons get no
                            // click listener here.
                            View smsReceiptDialogView = LayoutInflater.from(receiptFragment.getContext()).inflate(R.layout.dialog_phone_number_input, null, false);
                            View findViewById = smsReceiptDialogView.findViewById(R.id.phone_number_input_text);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "smsReceiptDialogView\n            .findViewById(R.id.phone_number_input_text)");
                            final TextInputEditText textEdit = (TextInputEditText) findViewById;
                            // Formats the digits as a phone number while the user types.
                            textEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                            AlertDialog smsDialog = new AlertDialog.Builder(receiptFragment.getContext(), R.style.AlertDialogTheme).setTitle(R.string.lbl_send_sms_with_receipt).setView(smsReceiptDialogView).setNegativeButton(R.string.lbl_cancel, null).setPositiveButton(R.string.lbl_send_sms, null).setCancelable(false).create();
                            // Its dismiss listener holds the fragment.
                            smsDialog.setOnDismissListener(new ReceiptDismissListener(receiptFragment));
                            // Stored before show() so the show listener and later send clicks can
                            // reach this dialog through the fragment.
                            receiptFragment.sendingDialog = smsDialog;
                            // Uses the show listener from app.newcharge with tag 3, unlike the
                            // email branch, which uses the app.discount one with tag 2.
                            smsDialog.setOnShowListener(new app.newcharge.DialogShowListener(receiptFragment, textEdit, 3));
                            smsDialog.show();
                        }
                    } else {
                        final ReceiptDialogFragment receiptFragment2 = ReceiptDialogFragment.this;
                        int code = ReceiptDialogFragment.DEFAULT_FLAG;
                        // Email branch: builds an address input dialog whose buttons get no click
                        // listener here.
                        View emailReceiptDialogView = LayoutInflater.from(receiptFragment2.getContext()).inflate(R.layout.dialog_email_address_input, null, false);
                        View findViewById2 = emailReceiptDialogView.findViewById(R.id.email_address_input_text);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "emailReceiptDialogView\n            .findViewById(R.id.email_address_input_text)");
                        final TextInputEditText textEdit2 = (TextInputEditText) findViewById2;
                        AlertDialog.Builder emailBuilder = new AlertDialog.Builder(receiptFragment2.getContext(), R.style.AlertDialogTheme).setTitle(R.string.lbl_email_receipt).setView(emailReceiptDialogView).setNegativeButton(R.string.lbl_cancel, null).setPositiveButton(R.string.lbl_send_email, null).setCancelable(false);
                        Intrinsics.checkNotNullExpressionValue(emailBuilder, "Builder(context, R.style.AlertDialogTheme)\n            .setTitle(R.string.lbl_email_receipt)\n            .setView(emailReceiptDialogView)\n            .setNegativeButton(R.string.lbl_cancel, null)\n            .setPositiveButton(R.string.lbl_send_email, null)\n            .setCancelable(false)");
                        emailBuilder.setOnKeyListener(new GreenKeyDialogListener());
                        final AlertDialog emailDialog = emailBuilder.create();
                        // The email dialog is kept in printingDialog, the field its show listener
                        // and send click read.
                        receiptFragment2.printingDialog = emailDialog;
                        // Dismissal goes to a TaggedDismissListener with tag 0 and the fragment,
                        // not the ReceiptDismissListener used for SMS.
                        emailDialog.setOnDismissListener(new TaggedDismissListener(0, receiptFragment2));
                        emailDialog.setOnShowListener(new DialogShowListener(receiptFragment2, textEdit2, 2));
                        emailDialog.show();
                    }
                } else {
                    // Print branch: logs the attempt, then queues a PrintReceiptCallable directly
                    // on the view model, without going through permissionLauncher.
                    ReceiptDialogViewModel receiptDialogViewModel = ReceiptDialogFragment.this.viewModel;
                    if (receiptDialogViewModel != null) {
                        RemoteLogger loggingService = receiptDialogViewModel.loggingService;
                        loggingService.info("Attempting to print a receipt");
                        receiptDialogViewModel.addDisposable(new PrintReceiptCallable(receiptDialogViewModel));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        };
        // requireContext throws if the fragment is not attached, so the adapter is never built
        // with a null context.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ReceiptOptionAdapter receiptOptionsAdapter = new ReceiptOptionAdapter(context, receiptOptionListener);
        // The builder gets no click listener for the list; taps reach receiptOptionListener
        // through the adapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme).setTitle(R.string.lbl_receipt).setAdapter(receiptOptionsAdapter, null).setNegativeButton(R.string.lbl_cancel, null);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context, R.style.AlertDialogTheme)\n            .setTitle(R.string.lbl_receipt)\n            .setAdapter(receiptOptionsAdapter, null)\n            .setNegativeButton(R.string.lbl_cancel, null)");
        builder.setOnKeyListener(new GreenKeyDialogListener());
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(context, R.style.AlertDialogTheme)\n            .setTitle(R.string.lbl_receipt)\n            .setAdapter(receiptOptionsAdapter, null)\n            .setNegativeButton(R.string.lbl_cancel, null)\n            .onKeycodeEnterClickPositiveButton()\n            .create()");
        // Cancel has no listener of its own and just closes the dialog.
        return create;
    }

    /**
     * Each lookup may give null and then falls through: with no activity or no input method
     * manager nothing happens, and with no window or focused view a null token is passed on.
     */
    public final void hideKeyboard() {
        Object systemService;
        InputMethodManager keyboardService;
        IBinder iBinder;
        Window window;
        Activity activity = getActivity();
        if (activity == null) {
            systemService = null;
        } else {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            systemService = activity.getSystemService("input_method");
        }
        if (systemService instanceof InputMethodManager) {
            keyboardService = (InputMethodManager) systemService;
        } else {
            keyboardService = null;
        }
        if (keyboardService != null) {
            Activity windowActivity = getActivity();
            if (windowActivity == null) {
                window = null;
            } else {
                window = windowActivity.getWindow();
            }
            if (window != null) {
                View currentFocus = window.getCurrentFocus();
                if (currentFocus == null) {
                    iBinder = null;
                } else {
                    iBinder = currentFocus.getWindowToken();
                }
            } else {
                iBinder = null;
            }
            // Flags 0 asks for the keyboard to be hidden with no extra conditions.
            keyboardService.hideSoftInputFromWindow(iBinder, 0);
        }
    }
}
