package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetStateTrueAction extends Lambda implements Function0 {
    public final s0.g1_2<Boolean> state;

    /**
     * Callback that stores true into the captured holder; calling it again has no further effect.
     */
    public SetStateTrueAction(s0.g1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
