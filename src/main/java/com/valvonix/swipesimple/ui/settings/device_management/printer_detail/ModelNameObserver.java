/*
 * Writes each model name it receives into a text view; the fragment attaches it to the view
 * model's modelName.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelNameObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final TextView textView;

    public void onChanged(String modelName) {
        this.textView.setText(modelName);
    }

    public ModelNameObserver(TextView textView) {
        super(1);
        this.textView = textView;
    }

    /**
     * Unlike the sibling observers, invoke here is typed on String, so no cast happens before
     * onChanged.
     */
    @Override
    public Unit invoke(String p1) {
        this.onChanged(p1);
        return Unit.INSTANCE;
    }
}
