/*
 * Error callback for sale creation. It logs the throwable at info level through the controller's
 * logger, then turns off the controller's callbacksEnabled flag.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaleErrorHandler extends Lambda implements Function1 {
    public final TransactionController transactionManager;

    @Override
    public final Object invoke(Object thrown) {
        // The cast requires a Throwable. This holds when the handler is used with doOnError, as it
        // is in CreateSaleTask.
        Throwable error = (Throwable) thrown;
        TransactionController controller = this.transactionManager;
        controller.logger.info("transactionManager create sale doOnError " + error);
        controller.callbacksEnabled.set(false);
        return Unit.INSTANCE;
    }

    public SaleErrorHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
