package app.transaction;

import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same forwarding as BeginTransactionRef: hands the transaction to the controller's
 * beginValvoNixTransaction and returns the unit value.
 */
public final class BeginTransactionRefAlt extends FunctionReferenceImpl implements Function1 {
	@Override
	public final Object invoke(Object transaction) {
		TransactionController.beginTransaction((TransactionController) this.receiver, (Transaction) transaction);
		return Unit.INSTANCE;
	}
	
	public BeginTransactionRefAlt(TransactionController controller) {
		super(1, controller, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V", 0);
	}
}
