/*
 * Wraps the controller's static beginTransaction helper as a one-argument Kotlin function bound to
 * one controller, so it can be passed wherever a Function1 is expected.
 */
package app.transaction;

import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards the received transaction to the controller's beginValvoNixTransaction. The cast fails
 * on any other type.
 */
public final class BeginTransactionRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object transaction) {
        TransactionController.beginTransaction((TransactionController) this.receiver, (Transaction) transaction);
        return Unit.INSTANCE;
    }

    /**
     * The arguments to super record arity 1, the bound receiver, its class, and the referenced
     * method's name and signature.
     */
    public BeginTransactionRef(TransactionController controller) {
        super(1, controller, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V", 0);
    }
}
