/*
 * Handles a click on the top bar's icon button. It asks the stored predicate whether confirmation
 * is needed, and then it either raises the shared dialog flag, or clears the flag and dismisses at
 * once.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ConfirmAction extends Lambda implements Function0 {
    public final Function0<Boolean> $doesCancelConfirmationDialogNeedToShow;
    public final MutableState<Boolean> $dialogVisible;
    public final Function0<Unit> $onDismiss;

    @Override
    public final Object invoke() {
        boolean needsConfirmation = this.$doesCancelConfirmationDialogNeedToShow.invoke().booleanValue();
        MutableState<Boolean> dialogVisible = this.$dialogVisible;
        // When confirmation is needed, the flag is set to TRUE and $onDismiss is not called, so
        // dismissal waits for the dialog. Otherwise the flag is cleared first, so an open dialog
        // is hidden before $onDismiss runs.
        if (needsConfirmation) {
            dialogVisible.setValue(Boolean.TRUE);
        }
        else {
            dialogVisible.setValue(Boolean.FALSE);
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    public ConfirmAction(Function0<Boolean> doesCancelConfirmationDialogNeedToShow, MutableState<Boolean> dialogVisible,
            Function0<Unit> onDismiss) {
        super(0);
        this.$doesCancelConfirmationDialogNeedToShow = doesCancelConfirmationDialogNeedToShow;
        this.$dialogVisible = dialogVisible;
        this.$onDismiss = onDismiss;
    }
}
