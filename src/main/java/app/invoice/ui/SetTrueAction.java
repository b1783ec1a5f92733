/*
 * Callback that writes true into the captured MutableState<Boolean> every time it is invoked; it
 * never writes false.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class SetTrueAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public SetTrueAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
