package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the state to true and never back to false, so repeated calls have the same effect as one.
 */
public final class SetTrueAction extends Lambda implements Function0 {
    public final s0.g1_2<Boolean> state;

    public SetTrueAction(s0.g1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
