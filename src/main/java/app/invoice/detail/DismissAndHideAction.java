/*
 * Dismiss handler that first writes false to the visibility state and only then calls onDismiss,
 * so the callback already sees the content as hidden.
 */
package app.invoice.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndHideAction extends Lambda implements Function0 {

    public final Function0<Unit> onDismiss;
    public final MutableState<Boolean> visibleState;

    @Override
    public final Object invoke() {
        this.visibleState.setValue(false);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The arguments come state first and callback second, the reverse of the field order.
     */
    public DismissAndHideAction(MutableState visibleState, Function0 onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }
}
