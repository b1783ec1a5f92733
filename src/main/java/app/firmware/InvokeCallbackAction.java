/*
 * Wraps a Function0 callback so that invoke() runs it and returns Unit; the failure dialog's
 * button remembers one of these around its onClick.
 */
package app.firmware;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeCallbackAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
