/*
 * Shows the captured charge button for true and sets it to GONE for false, so a hidden button also
 * gives up its layout space; the dialog activity drives it from the chargeVisible LiveData.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import kotlin.Unit;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargeButtonVisibility extends Lambda implements Function1 {
    public final Button $chargeButton;

    public ChargeButtonVisibility(Button button) {
        super(1);
        this.$chargeButton = button;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean isVisible = (Boolean) o;
        // A null value fails here rather than when it is unboxed on the next line.
        Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
        this.$chargeButton.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
