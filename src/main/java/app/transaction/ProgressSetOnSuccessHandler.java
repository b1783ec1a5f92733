/*
 * Sets the controller's callbacksEnabled flag to true and ignores its argument. In CreateSaleTask
 * it is attached with doOnSubscribe, so it runs when the sale chain starts, not on success.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressSetOnSuccessHandler extends Lambda implements Function1 {
    public final TransactionController transactionManager;

    @Override
    public final Object invoke(Object subscription) {
        this.transactionManager.callbacksEnabled.set(true);
        return Unit.INSTANCE;
    }

    public ProgressSetOnSuccessHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
