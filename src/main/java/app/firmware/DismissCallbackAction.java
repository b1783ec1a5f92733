/*
 * Wraps a Function0 callback so that invoke() runs it and returns Unit; the firmware screen
 * remembers one of these around onProvisioningComplete for its failure dialog.
 */
package app.firmware;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DismissCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public DismissCallbackAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
