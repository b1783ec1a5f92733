package app.transaction;

import com.valvonix.sdk.core.Transaction;

/**
 * Same forwarding as BeginTransactionRef: hands the transaction to the controller's
 * beginValvoNixTransaction and returns the unit value.
 */
public final class BeginTransactionRefAlt extends ml.i_2 implements ll.l_2 {
	@Override
	public final Object i(Object transaction) {
		TransactionController.accessBeginValvoNixTransaction((TransactionController) this.b, (Transaction) transaction);
		return al.n_2.a;
	}
	
	public BeginTransactionRefAlt(TransactionController controller) {
		super(1, controller, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V");
	}
}
