/*
 * Turns any call into an OPEN_CASH_DRAWER view action, which the activity answers with the
 * opening-cash-drawer progress dialog.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenCashDrawerHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PrinterDetailViewModel viewModel;

    @Override
    public Unit invoke(Object subscription) {
        // The argument is ignored; postValue hands the value to the main thread, so this may run
        // on any thread.
        viewModel.viewAction.postValue(PrinterDetailViewModel.ViewAction.OPEN_CASH_DRAWER);
        return Unit.INSTANCE;
    }

    public OpenCashDrawerHandler(PrinterDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
