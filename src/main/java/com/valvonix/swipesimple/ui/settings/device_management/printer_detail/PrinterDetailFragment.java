/*
 * Builds the printer detail view and keeps it in step with the view model: each LiveData field
 * drives one widget through a small observer wrapped in LiveDataObserverAdapter, all bound to the
 * view's lifecycle. The default-printer check box and both buttons also get listeners of their
 * own.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.views.PrimaryButton;

import app.ui.common.ViewClickListener;

import app.currentbatch.ViewClickHandler;

import kotlin.jvm.internal.Intrinsics;

import app.ui.printer.PrinterDetailSwitchListener;

public final class PrinterDetailFragment extends BaseFragment {

    public PrinterDetailViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Must be assigned before the observe calls below, which all read its fields.
        this.viewModel = getActivityViewModel(this, PrinterDetailViewModel.class);

        View view = getLayoutInflater().inflate(R.layout.fragment_printer_detail, container, false);

        ConstraintLayout layout = view.findViewById(R.id.printer_detail_container);
        // Binding to getViewLifecycleOwner stops updates once this view is destroyed, so no
        // observer writes to widgets of a discarded view. The container shows only for
        // PRINTER_FOUND and is gone while setting up or after an error.
        viewModel.setupState.observe(getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new PrinterFoundVisibilityObserver(layout)));

        TextView modelTextView = view.findViewById(R.id.printer_detail_model);
        viewModel.modelName.observe(getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new ModelNameObserver(modelTextView)));

        TextView serialTextView = view.findViewById(R.id.printer_detail_serial_number);
        viewModel.serialNumber.observe(getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new SerialNumberObserver(serialTextView)));

        CheckBox defaultPrinterCheckBox = view.findViewById(R.id.printer_detail_default_printer_checkbox);
        viewModel.isDefaultPrinter.observe(getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new DefaultPrinterObserver(defaultPrinterCheckBox)));
        // Attached after the observer; the observer's setChecked calls also reach this listener
        // whenever they change the state.
        defaultPrinterCheckBox.setOnCheckedChangeListener(new PrinterDetailSwitchListener(this));

        PrimaryButton printReceiptButton = view.findViewById(R.id.printer_detail_print_test_receipt_button);
        printReceiptButton.setOnClickListener(new ViewClickHandler(7, this));

        PrimaryButton openCashDrawerButton = view.findViewById(R.id.printer_detail_open_cash_drawer_button);
        // The button starts hidden, because the flag starts false, and appears only for a printer
        // with a built-in cash drawer.
        viewModel.isCashDrawerPrinter.observe(getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new CashDrawerButtonObserver(openCashDrawerButton)));
        openCashDrawerButton.setOnClickListener(new ViewClickListener(7, this));

        return view;
    }
}
