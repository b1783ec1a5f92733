package app.transaction;

import com.valvonix.sdk.core.Transaction;

/**
 * Forwards the received transaction to the controller's beginValvoNixTransaction. The cast fails
 * on any other type.
 */
public final class BeginTransactionRef extends ml.i_2 implements ll.l_2 {
    @Override
    public final Object i(Object transaction) {
        TransactionController.accessBeginValvoNixTransaction((TransactionController) this.b, (Transaction) transaction);
        return al.n_2.a;
    }

    public BeginTransactionRef(TransactionController controller) {
        super(1, controller, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V");
    }
}
