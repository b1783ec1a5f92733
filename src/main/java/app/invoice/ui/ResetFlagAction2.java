/*
 * No-argument callback that sets the held Boolean state to false each time it runs; composables
 * reading that state recompose after the write.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction2 extends Lambda implements Function0 {
    public final MutableState<Boolean> flagState;

    public ResetFlagAction2(MutableState<Boolean> state) {
        super(0);
        this.flagState = state;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
