/*
 * Mirrors a Boolean value into a check box; the fragment registers it on the view model's
 * default-printer flag, and invoke casts each value before onChanged applies it.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.widget.CheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultPrinterObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CheckBox checkBox;

    public void onChanged(Boolean isDefaultPrinter) {
        Intrinsics.checkNotNullExpressionValue(isDefaultPrinter, "isDefaultPrinter");
        // Whenever this changes the state, it also fires any change listener attached to the check
        // box.
        this.checkBox.setChecked(isDefaultPrinter);
    }

    @Override
    public Unit invoke(Object p1) {
        this.onChanged((Boolean) p1);
        return Unit.INSTANCE;
    }

    public DefaultPrinterObserver(CheckBox checkBox) {
        super(1);
        this.checkBox = checkBox;
    }
}
