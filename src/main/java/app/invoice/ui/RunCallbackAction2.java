/*
 * A no-argument action that forwards each call to the captured onClick callback and returns Unit.
 * Any exception thrown by the callback reaches the caller.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCallbackAction2 extends Lambda implements Function0 {
    public final Function0<Unit> $onClick;

    public RunCallbackAction2(final Function0<Unit> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
