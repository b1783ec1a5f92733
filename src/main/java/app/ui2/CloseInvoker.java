package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the action button's click callback as a stored Function0 that returns Unit.INSTANCE.
 */
public final class CloseInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $onClick;

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }

    public CloseInvoker(Function0<Unit> onClick) {
        super(0);
        this.$onClick = onClick;
    }
}
