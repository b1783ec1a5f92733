/*
 * Zero-argument callback that sets the held Boolean state to false on each call and returns Unit.
 * Repeated calls leave the state false.
 */
package app.invoice.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public ClearFlagAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
