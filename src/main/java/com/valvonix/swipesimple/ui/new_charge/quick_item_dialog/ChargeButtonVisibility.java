package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import al.n_2;

import android.widget.Button;

import ll.l_2;

import ml.j_2;
import ml.k_2;

public final class ChargeButtonVisibility extends k_2 implements l_2 {
    public final Button $chargeButton;

    public ChargeButtonVisibility(Button button) {
        super(1);
        this.$chargeButton = button;
    }

    @Override
    public final Object i(Object o) {
        Boolean isVisible = (Boolean) o;
        j_2.e(isVisible, "isVisible");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden charge button takes no layout space.
        this.$chargeButton.setVisibility(isVisible.booleanValue() ? 0 : 8);
        return n_2.a;
    }
}
