package app.transaction;

public final class SaleErrorHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactionManager;

    @Override
    public final Object i(Object thrown) {
        Throwable error = (Throwable) thrown;
        TransactionController controller = this.transactionManager;
        // Logs the error first, then turns callbacks off. The error is not rethrown here.
        controller.logger.log("transactionManager create sale doOnError " + error);
        controller.callbacksEnabled.set(false);
        return al.n_2.a;
    }

    public SaleErrorHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
