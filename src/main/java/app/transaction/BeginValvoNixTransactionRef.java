package app.transaction;

import com.valvonix.sdk.core.Transaction;

public final class BeginValvoNixTransactionRef extends ml.i_2 implements ll.l_2 {

    public BeginValvoNixTransactionRef(TransactionController transactionController) {
        super(1, transactionController, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V");
    }


    /**
     * Takes one argument, matching the arity 1 passed to super. A non-Transaction argument throws
     * ClassCastException.
     */
    @Override
    public final Object i(Object obj) {
        TransactionController.beginTransaction((TransactionController) this.b, (Transaction) obj);
        return al.n_2.a;
    }
}
