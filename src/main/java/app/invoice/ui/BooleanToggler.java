package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanToggler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final s0.g1_2<Boolean> $toggleState;

    public BooleanToggler(s0.g1_2<Boolean> toggleState) {
        super(1);
        this.$toggleState = toggleState;
    }

    @Override
    public final Unit invoke(Boolean checked) {
        // The argument is unboxed, which throws on null, and otherwise ignored. The stored value
        // is always inverted.
        checked.booleanValue();
        s0.g1_2<Boolean> toggleState = this.$toggleState;
        toggleState.setValue(Boolean.valueOf(!toggleState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
