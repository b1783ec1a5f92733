package app.ui.customers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler with no effect; it only returns Unit.INSTANCE.
 */
public final class ActionClickLambda extends Lambda implements Function0 {
    public static final ActionClickLambda INSTANCE = new ActionClickLambda();

    public ActionClickLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
