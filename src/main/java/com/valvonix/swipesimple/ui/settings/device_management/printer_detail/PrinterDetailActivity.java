/*
 * Hosts the detail screen for one printer named by an intent extra. onCreate reads that name,
 * gives it to the view model, binds the layout, then observes two view-model streams: error events
 * become error dialogs, and view actions open or close a progress dialog. The progressDialog field
 * is the state shared by showProgressDialog, the view-action observer and onPause. The toolbar
 * shows the printer name with an up arrow that finishes the activity.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.ui.common.ErrorDialogs;

import app.ui.dialog2.GreenKeyDialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.LifecycleExtKt;

import app.ui.printer.PrinterDetailBindingBase;

import app.viewmodel.ErrorInfo;

public final class PrinterDetailActivity extends BaseActivity {

    public PrinterDetailBindingBase binding;
    public PrinterDetailViewModel viewModel;

    /**
     * The most recently shown progress dialog, or null before the first one.
     */
    public AlertDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String printerName = intent != null && intent.getExtras() != null ?
                intent.getExtras().getString("_printer_name_extra_", null) : null;
        // A missing intent, missing extras or missing name all stop creation with an exception,
        // since the screen cannot tell which printer to show.
        if (printerName == null) {
            throw new RuntimeException("Start this Activity with buildIntent()");
        }

        viewModel = (PrinterDetailViewModel) initViewModel();
        // The view model's printer lookup matches each found printer's name against this value.
        viewModel.printerName = printerName;
        binding = (PrinterDetailBindingBase) initBinding(R.layout.activity_printer_detail);
        binding.bindViewModel();

        // Shows errors reported by the view model.
        final class ErrorEventObserver extends Lambda implements Function1 {
            ErrorEventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Each error event carries the display message and the Throwable; DiscardAction is
                // passed as a callback that does nothing.
                ErrorInfo errorInfo = (ErrorInfo) o;
                Context applicationContext = getApplicationContext();
                FragmentManager fragmentManager = getSupportFragmentManager();
                ErrorDialogs.showError(applicationContext, binding, true, errorInfo.error,
                        errorInfo.errorDisplayMessage, fragmentManager,
                        DiscardAction.INSTANCE, 0x42);
                return Unit.INSTANCE;
            }
        }
        LifecycleExtKt.observeWithLifecycle(viewModel.dialogEvent, this, new ErrorEventObserver());

        // Shows or hides the progress dialog for printing and opening the cash drawer.
        final class ViewActionObserver extends Lambda implements Function1 {
            ViewActionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PrinterDetailViewModel.ViewAction viewAction = (PrinterDetailViewModel.ViewAction) o;
                String message;
                // A null action is ignored, so the switch never receives null.
                if (viewAction == null) {
                    return Unit.INSTANCE;
                }
                switch (viewAction) {
                    // Each start action shows a new non-cancelable progress dialog with its own
                    // message; both complete actions share the dismiss branch.
                    case PRINT_SAMPLE:
                        message = getString(R.string.lbl_receipt_printing);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.lbl_receipt_printing)");
                        showProgressDialog(PrinterDetailActivity.this, message);
                        break;
                    case PRINT_SAMPLE_COMPLETE:
                    case OPEN_CASH_DRAWER_COMPLETE:
                        // Guards against a complete action arriving before any dialog was shown.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        break;
                    case OPEN_CASH_DRAWER:
                        message = getString(R.string.lbl_opening_cash_drawer);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.lbl_opening_cash_drawer)");
                        showProgressDialog(PrinterDetailActivity.this, message);
                        break;
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleExtKt.observeWithLifecycle(viewModel.viewAction, this, new ViewActionObserver());

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(printerName);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Starts true so the home branch reports the item as handled; other items go to the
        // superclass.
        boolean result = true;

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public final void onPause() {
        // Dismissed here so no progress dialog stays on screen while the activity is paused;
        // dismissing it again on a later complete action does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Builds a non-cancelable dialog from the dialog_progress layout with its title hidden and
     * message in the body, stores it in activity.progressDialog, then shows it. Each call creates
     * a new dialog and overwrites the field, so dismiss calls elsewhere reach only the most recent
     * one.
     */
    public static final void showProgressDialog(PrinterDetailActivity activity, String message) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity))
                .setCancelable(false);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setVisibility(View.GONE);
        TextView messageView = view.findViewById(R.id.message);
        messageView.setText(message);

        Unit unit = Unit.INSTANCE;
        builder.setView(view);

        Intrinsics.checkNotNullExpressionValue(builder, "Builder(this)\n          \u2026      }\n                )");
        builder.setOnKeyListener(new GreenKeyDialogListener());

        AlertDialog dialog = builder.create();
        activity.progressDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }

    }
}
