/*
 * Adapts the onCancel callback into a lambda object that runs it and returns Unit.INSTANCE.
 * DismissButtonLambda remembers one of these as the dismiss button's click handler.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallbackWrapper extends Lambda implements Function0 {
    public final Function0<Unit> onDismiss;

    public DismissCallbackWrapper(Function0<Unit> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
