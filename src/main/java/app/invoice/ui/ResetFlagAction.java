/*
 * Behaves the same as HideDialogAction2: each call writes false to the captured Boolean state,
 * even when it already holds false, and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $dialogVisibleState;

    public ResetFlagAction(final MutableState<Boolean> dialogVisibleState) {
        super(0);
        this.$dialogVisibleState = dialogVisibleState;
    }

    @Override
    public final Object invoke() {
        this.$dialogVisibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
