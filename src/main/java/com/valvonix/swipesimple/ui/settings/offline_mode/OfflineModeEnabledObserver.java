/*
 * Function that sets the offline-mode switch's checked state from each Boolean the view model
 * posts, so the switch mirrors that value.
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.Switch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OfflineModeEnabledObserver extends Lambda implements Function1 {
    public final Switch offlineModeSwitch;

    public OfflineModeEnabledObserver(Switch offlineModeSwitch) {
        super(1);
        this.offlineModeSwitch = offlineModeSwitch;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isEnabled = (Boolean) obj;
        // A null value throws here instead of being unboxed, leaving the switch unchanged.
        Intrinsics.checkNotNullExpressionValue(isEnabled, "isOfflineModeEnabled");
        boolean booleanValue = isEnabled;
        // setChecked can also notify the OnCheckedChangeListener the activity set on this switch.
        this.offlineModeSwitch.setChecked(booleanValue);
        return Unit.INSTANCE;
    }
}
