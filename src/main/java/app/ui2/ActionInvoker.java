package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the action button callback as a stored Function0 that returns Unit.INSTANCE.
 */
public final class ActionInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $onActionButtonClicked;

    @Override
    public final Object invoke() {
        this.$onActionButtonClicked.invoke();
        return Unit.INSTANCE;
    }

    public ActionInvoker(Function0<Unit> onActionButtonClicked) {
        super(0);
        this.$onActionButtonClicked = onActionButtonClicked;
    }
}
