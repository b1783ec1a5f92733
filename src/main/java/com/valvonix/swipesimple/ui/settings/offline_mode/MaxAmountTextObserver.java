package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.EditText;

import il.l_2;

import jl.k_2;

import xk.m_2;

/**
 * Shows the stored maximum amount as plain digits. For example, 2500 is written as "2500".
 */
public final class MaxAmountTextObserver extends k_2 implements l_2 {
    public final EditText amountInput;

    public MaxAmountTextObserver(EditText amountInput) {
        super(1);
        this.amountInput = amountInput;
    }

    @Override
    public final Object N(Object obj) {
        this.amountInput.setText(String.valueOf((Integer) obj));
        return m_2.a;
    }
}
