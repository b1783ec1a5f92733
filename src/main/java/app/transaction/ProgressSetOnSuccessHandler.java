package app.transaction;

public final class ProgressSetOnSuccessHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactionManager;

    @Override
    public final Object i(Object subscription) {
        // Enables transaction callbacks when invoked in the sale chain. The value passed in is not
        // read.
        this.transactionManager.callbacksEnabled.set(true);
        return al.n_2.a;
    }

    public ProgressSetOnSuccessHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
