/*
 * Turns any call into a PRINT_SAMPLE view action, which the activity answers with the
 * receipt-printing progress dialog.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrintSampleHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PrinterDetailViewModel viewModel;

    @Override
    public Unit invoke(Object subscription) {
        // The argument is ignored; postValue hands the value to the main thread, so this may run
        // on any thread.
        viewModel.viewAction.postValue(PrinterDetailViewModel.ViewAction.PRINT_SAMPLE);
        return Unit.INSTANCE;
    }

    public PrintSampleHandler(PrinterDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
