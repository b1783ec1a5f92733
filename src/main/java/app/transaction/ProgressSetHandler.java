/*
 * Turns on the controller's callbacksEnabled flag and ignores its argument. It mirrors the reset
 * handlers, which set the same flag back to false.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressSetHandler extends Lambda implements Function1 {
    public final TransactionController transactionManager;

    @Override
    public final Object invoke(Object subscription) {
        this.transactionManager.callbacksEnabled.set(true);
        return Unit.INSTANCE;
    }

    public ProgressSetHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
