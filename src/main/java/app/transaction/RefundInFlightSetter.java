/*
 * Raises the controller's callbacksEnabled flag as the refund chain starts; RefundInFlightResetter
 * lowers it again on the error path.
 */
package app.transaction;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets callbacksEnabled to true when the refund chain is subscribed.
 */
public final class RefundInFlightSetter extends Lambda implements Function1 {
    public final TransactionController $flow;

    @Override
    public Object invoke(Object obj) {
        invoke((Disposable) obj);
        return Unit.INSTANCE;
    }

    public RefundInFlightSetter(TransactionController transactionController) {
        super(1);
        this.$flow = transactionController;
    }

    /**
     * The Disposable goes unused; only the fact that subscription happened matters.
     */
    public final void invoke(Disposable disposable) {
        this.$flow.callbacksEnabled.set(true);
    }
}
