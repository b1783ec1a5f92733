/*
 * Flips a shared Boolean MutableState on each call and ignores the value the caller reports.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class BooleanToggler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MutableState<Boolean> $toggleState;

    public BooleanToggler(MutableState<Boolean> toggleState) {
        super(1);
        this.$toggleState = toggleState;
    }

    @Override
    public final Unit invoke(Boolean checked) {
        checked.booleanValue();
        MutableState<Boolean> toggleState = this.$toggleState;
        // The new value is the negation of the state's current value, so true becomes false and
        // false becomes true, whatever checked holds.
        toggleState.setValue(Boolean.valueOf(!toggleState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
