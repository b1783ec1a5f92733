/*
 * No-argument wrapper that calls the held Function0 and then returns Unit itself, dropping
 * whatever the wrapped call returns; a null callback throws NullPointerException on invoke.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackLambda extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public InvokeCallbackLambda(Function0<Unit> onAction) {
        super(0);
        this.callback = onAction;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
