/*
 * Shows a layout only while the setup state is PRINTER_FOUND and hides it for SETUP, ERROR or
 * null; the fragment attaches it to the view model's setupState.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrinterFoundVisibilityObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ConstraintLayout layout;

    public void onChanged(PrinterDetailViewModel.SetupState setupState) {
        // GONE also frees the layout's space, so a failed or pending lookup leaves the container
        // collapsed.
        this.layout.setVisibility(setupState == PrinterDetailViewModel.SetupState.PRINTER_FOUND ? View.VISIBLE : View.GONE);
    }

    public PrinterFoundVisibilityObserver(ConstraintLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Unit invoke(Object p1) {
        this.onChanged((PrinterDetailViewModel.SetupState) p1);
        return Unit.INSTANCE;
    }
}
