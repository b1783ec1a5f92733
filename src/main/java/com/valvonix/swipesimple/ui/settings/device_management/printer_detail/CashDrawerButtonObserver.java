/*
 * Shows or hides a button from a Boolean value; the fragment wraps it in LiveDataObserverAdapter
 * and feeds it the view model's cash-drawer flag.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import android.view.View;

import com.valvonix.swipesimple.views.PrimaryButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashDrawerButtonObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PrimaryButton button;

    public void onChanged(Boolean isCashDrawerPrinter) {
        // A null value fails this check with an exception instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(isCashDrawerPrinter, "isCashDrawerPrinter");
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        button.setVisibility(isCashDrawerPrinter ? View.VISIBLE : View.GONE);
    }

    @Override
    public Unit invoke(Object p1) {
        this.onChanged((Boolean) p1);
        return Unit.INSTANCE;
    }

    public CashDrawerButtonObserver(PrimaryButton button) {
        super(1);
        this.button = button;
    }
}
