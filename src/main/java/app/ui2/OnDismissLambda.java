/*
 * Wraps onDismissRequest so that invoking it runs the callback and returns Unit.INSTANCE.
 * AppAlertDialog remembers one per callback and hands it to AlertDialog as its dismiss handler.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnDismissLambda extends Lambda implements Function0 {
    public final Function0<Unit> onDismissRequest;

    public OnDismissLambda(Function0<Unit> onDismissRequest) {
        super(0);
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public final Object invoke() {
        this.onDismissRequest.invoke();
        return Unit.INSTANCE;
    }
}
