/*
 * Zero-argument function that runs onBack when invoked; topBarScaffold remembers one per onBack
 * and passes it to the back icon button as its click action.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissActionWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onBack;

    public DismissActionWrapper(Function0<Unit> function0) {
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
