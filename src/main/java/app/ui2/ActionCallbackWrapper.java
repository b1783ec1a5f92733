/*
 * Wraps a Function0<Unit> as a Kotlin lambda object whose invoke runs it and returns
 * Unit.INSTANCE. ConfirmButtonLambda remembers one of these as the confirm button's click handler.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionCallbackWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionCallbackWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
