package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets callbacksEnabled to false on the capture error path. The throwable is ignored here.
 */
public final class CaptureInFlightResetter extends Lambda implements Function1 {
    public final TransactionController $flow;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public CaptureInFlightResetter(TransactionController transactionController) {
        super(1);
        this.$flow = transactionController;
    }

    public final void invoke(Throwable th) {
        this.$flow.callbacksEnabled.set(false);
    }
}
