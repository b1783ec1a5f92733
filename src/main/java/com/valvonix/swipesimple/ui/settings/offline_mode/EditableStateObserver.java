/*
 * Function called with a Boolean edit permission that enables or disables both the offline-mode
 * switch and the amount input together, so the two controls share one editable state.
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.EditText;
import android.widget.Switch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EditableStateObserver extends Lambda implements Function1 {
    public final EditText amountInput;
    public final Switch offlineModeSwitch;

    public EditableStateObserver(Switch offlineModeSwitch, EditText amountInput) {
        super(1);
        this.offlineModeSwitch = offlineModeSwitch;
        this.amountInput = amountInput;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean canEdit = (Boolean) obj;
        // A null value throws here, before either widget is touched, so the two controls cannot
        // end up half-updated.
        Intrinsics.checkNotNullExpressionValue(canEdit, "canEditOfflineModeSettings");
        boolean booleanValue = canEdit;
        this.offlineModeSwitch.setEnabled(booleanValue);
        this.amountInput.setEnabled(canEdit);
        return Unit.INSTANCE;
    }
}
