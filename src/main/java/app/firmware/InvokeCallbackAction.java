package app.firmware;

import al.Unit;

import ll.Function0;

import ml.Lambda;

/**
 * Wraps the button's click callback so the wrapper can be remembered across recompositions.
 */
public final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeCallbackAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.a;
    }
}
