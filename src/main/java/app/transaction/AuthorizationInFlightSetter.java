/*
 * Sets the controller's callbacksEnabled flag to true when a capture chain in
 * CaptureTransactionHandler is subscribed. The body matches InFlightSetter.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class AuthorizationInFlightSetter extends Lambda implements Function1 {
    public final TransactionController $flow;

    @Override
    public Object invoke(Object obj) {
        invoke((Disposable) obj);
        return Unit.INSTANCE;
    }

    public AuthorizationInFlightSetter(TransactionController transactionController) {
        super(1);
        this.$flow = transactionController;
    }

    public final void invoke(Disposable disposable) {
        // The Disposable is ignored; only the moment of subscription matters.
        this.$flow.callbacksEnabled.set(true);
    }
}
