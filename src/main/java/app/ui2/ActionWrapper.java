/*
 * Zero-argument function that runs the wrapped onBack function each time it is invoked and returns
 * Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onBack;

    public ActionWrapper(Function0<Unit> function0) {
        // Arity 0, matching Function0.
        super(0);
        this.onBack = function0;
    }

    @Override
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.onBack.invoke();
    }
}
