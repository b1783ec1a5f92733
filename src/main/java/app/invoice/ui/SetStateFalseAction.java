/*
 * Callback that writes false into the given Boolean MutableState each time it is invoked. Compose
 * readers of that state recompose after the write, and repeated calls leave it false.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class SetStateFalseAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public SetStateFalseAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
