/*
 * Provides one shared no-argument callback that does nothing and returns Unit; the activity passes
 * it as the action of its error dialog.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiscardAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DiscardAction INSTANCE;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public DiscardAction() {
        super(0);
    }

    static {
        INSTANCE = new DiscardAction();
    }
}
