/*
 * Click handler for a step section's button that forwards to the stored onAction and returns Unit.
 * renderStepSection remembers one wrapper per callback.
 */
package veltedex;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> $onAction;

    public InvokeCallbackAction(Function0<Unit> function0) {
        super(0);
        this.$onAction = function0;
    }

    @Override
    public final Object invoke() {
        this.$onAction.invoke();
        return Unit.INSTANCE;
    }
}
