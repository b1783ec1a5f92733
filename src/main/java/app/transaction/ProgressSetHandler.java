package app.transaction;

public final class ProgressSetHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactionManager;

    @Override
    public final Object i(Object subscription) {
        // Re-enables transaction callbacks; the subscription argument is not read.
        this.transactionManager.callbacksEnabled.set(true);
        return al.n_2.a;
    }

    public ProgressSetHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
