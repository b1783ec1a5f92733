package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.EditText;
import android.widget.Switch;

import il.l_2;

import jl.j_2;
import jl.k_2;

import xk.m_2;

/**
 * Enables or disables the offline mode switch and the amount input from one Boolean, so both
 * controls always share the same editable state.
 */
public final class EditableStateObserver extends k_2 implements l_2 {
    public final EditText amountInput;
    public final Switch offlineModeSwitch;

    public EditableStateObserver(Switch offlineModeSwitch, EditText amountInput) {
        super(1);
        this.offlineModeSwitch = offlineModeSwitch;
        this.amountInput = amountInput;
    }

    @Override
    public final Object N(Object obj) {
        Boolean canEdit = (Boolean) obj;
        j_2.f(canEdit, "canEditOfflineModeSettings");
        boolean booleanValue = canEdit;
        this.offlineModeSwitch.setEnabled(booleanValue);
        this.amountInput.setEnabled(canEdit);
        return m_2.a;
    }
}
