/*
 * Wraps another zero-argument callback and forwards each call to it, returning Unit whatever the
 * wrapped callback returns.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public RunCallbackAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
