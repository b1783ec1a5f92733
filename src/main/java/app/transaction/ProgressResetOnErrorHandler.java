package app.transaction;

public final class ProgressResetOnErrorHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactionManager;

    @Override
    public final Object i(Object error) {
        // Turns transaction callbacks off whenever an error arrives. The error itself is not
        // inspected.
        this.transactionManager.callbacksEnabled.set(false);
        return al.n_2.a;
    }

    public ProgressResetOnErrorHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
