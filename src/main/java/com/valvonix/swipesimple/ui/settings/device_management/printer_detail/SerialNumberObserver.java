/*
 * Copies each serial number it receives into a text view; the fragment attaches it to the view
 * model's serialNumber through LiveDataObserverAdapter.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SerialNumberObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TextView textView;

    public void onChanged(String serialNumber) {
        // A null serial, posted when it could not be taken from the name, shows as empty text.
        this.textView.setText(serialNumber);
    }

    @Override
    public Unit invoke(Object p1) {
        this.onChanged((String) p1);
        return Unit.INSTANCE;
    }

    public SerialNumberObserver(TextView textView) {
        super(1);
        this.textView = textView;
    }
}
