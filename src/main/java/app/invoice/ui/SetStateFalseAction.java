package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetStateFalseAction extends Lambda implements Function0 {
    public final s0.g1_2<Boolean> state;

    /**
     * Counterpart of SetStateTrueAction: stores false into the captured holder on every call.
     */
    public SetStateFalseAction(s0.g1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
