/*
 * Turns off the controller's callbacksEnabled flag and ignores the value it receives. It returns
 * the Kotlin unit value, so it fits any one-argument callback slot.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressResetHandler extends Lambda implements Function1 {
    public final TransactionController transactionManager;

    @Override
    public final Object invoke(Object error) {
        this.transactionManager.callbacksEnabled.set(false);
        return Unit.INSTANCE;
    }

    public ProgressResetHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
