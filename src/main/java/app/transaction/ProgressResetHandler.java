package app.transaction;

public final class ProgressResetHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactionManager;

    @Override
    public final Object i(Object error) {
        // Disables transaction callbacks for any error. The error value is not inspected, so every
        // failure resets the same way.
        this.transactionManager.callbacksEnabled.set(false);
        return al.n_2.a;
    }

    public ProgressResetHandler(TransactionController transactionManager) {
        super(1);
        this.transactionManager = transactionManager;
    }
}
