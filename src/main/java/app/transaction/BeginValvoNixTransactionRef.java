/*
 * Wraps TransactionController.beginTransaction as a one-argument Kotlin function bound to one
 * controller, so it can be passed wherever a Function1 taking a Transaction is expected.
 */
package app.transaction;

import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BeginValvoNixTransactionRef extends FunctionReferenceImpl implements Function1 {

    public BeginValvoNixTransactionRef(TransactionController transactionController) {
        super(1, transactionController, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V", 0);
    }


    @Override
    public final Object invoke(Object obj) {
        // Casts both the stored receiver and the argument; an argument that is not a Transaction
        // throws ClassCastException.
        TransactionController.beginTransaction((TransactionController) this.receiver, (Transaction) obj);
        return Unit.INSTANCE;
    }
}
