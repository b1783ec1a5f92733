/*
 * A no-argument action that writes false to the captured Boolean state on every call, whatever its
 * current value. Composables that read that state see false on their next recomposition.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class HideDialogAction2 extends Lambda implements Function0 {
    public final MutableState<Boolean> $dialogVisibleState;

    public HideDialogAction2(final MutableState<Boolean> dialogVisibleState) {
        super(0);
        this.$dialogVisibleState = dialogVisibleState;
    }

    @Override
    public final Object invoke() {
        this.$dialogVisibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
