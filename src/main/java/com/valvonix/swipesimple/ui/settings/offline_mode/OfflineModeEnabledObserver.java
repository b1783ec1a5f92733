package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.Switch;

import il.l_2;

import jl.j_2;
import jl.k_2;

import xk.m_2;

/**
 * Mirrors the stored offline mode flag onto the switch. The value is unboxed, so it must be a
 * non-null Boolean.
 */
public final class OfflineModeEnabledObserver extends k_2 implements l_2 {
    public final Switch offlineModeSwitch;

    public OfflineModeEnabledObserver(Switch offlineModeSwitch) {
        super(1);
        this.offlineModeSwitch = offlineModeSwitch;
    }

    @Override
    public final Object N(Object obj) {
        Boolean isEnabled = (Boolean) obj;
        j_2.f(isEnabled, "isOfflineModeEnabled");
        boolean booleanValue = isEnabled;
        this.offlineModeSwitch.setChecked(booleanValue);
        return m_2.a;
    }
}
