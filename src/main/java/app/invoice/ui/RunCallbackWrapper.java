/*
 * Forwards each call to the captured onClick callback and returns Unit. TopAppBarContent remembers
 * one of these for each back-click callback it is given.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCallbackWrapper extends Lambda implements Function0 {
    public final Function0<Unit> $onClick;

    public RunCallbackWrapper(final Function0<Unit> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
