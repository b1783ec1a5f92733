package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a dismiss callback as a stored Function0 that returns Unit.INSTANCE.
 */
public final class DismissInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $onDismiss;

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }

    public DismissInvoker(Function0<Unit> onDismiss) {
        super(0);
        this.$onDismiss = onDismiss;
    }
}
