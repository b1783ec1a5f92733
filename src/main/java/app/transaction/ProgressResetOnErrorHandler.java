/*
 * Behaves the same as ProgressResetHandler: it ignores its argument, sets the controller's
 * callbacksEnabled flag to false, and returns the Kotlin unit value.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressResetOnErrorHandler extends Lambda implements Function1 {
    public final TransactionController transactionManager;

    @Override
    public final Object invoke(Object error) {
        this.transactionManager.callbacksEnabled.set(false);
        return Unit.INSTANCE;
    }

    public ProgressResetOnErrorHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
