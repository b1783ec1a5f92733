/*
 * Handles the default printer switch on the printer detail screen. On each toggle it reads the
 * fragment's view model, then stores or removes the default_printer preference through the
 * printing service and posts the switch state to isDefaultPrinter. The view model must be
 * initialized before the listener fires, or an UninitializedPropertyAccessException is thrown.
 */
package app.ui.printer;

import android.widget.CompoundButton;

import app.printing.PrintController;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailFragment;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterDetailSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PrinterDetailFragment fragment;

    public PrinterDetailSwitchListener(PrinterDetailFragment printerDetailFragment) {
        this.fragment = printerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrinterDetailFragment printerDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(printerDetailFragment, "this$0");
        PrinterDetailViewModel printerDetailViewModel = printerDetailFragment.viewModel;
        if (printerDetailViewModel == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Printer printer = printerDetailViewModel.printerRef.get();
        PrintController printController = printerDetailViewModel.printingService;
        // Turning the switch off, or having no printer in printerRef, clears the stored default;
        // only a checked switch with a printer saves that printer's name.
        if (!isChecked || printer == null) {
            printController.preferences.edit().remove("default_printer").apply();
        } else {
            printController.preferences.edit().putString("default_printer", printer.getName()).apply();
        }
        // The posted value is the switch state exactly as given, whichever branch ran above.
        printerDetailViewModel.isDefaultPrinter.postValue(Boolean.valueOf(isChecked));
    }
}
