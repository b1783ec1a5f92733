/*
 * Function1 that hands a successfully created Transaction to its receiving controller's begin
 * step. AuthorizationCallable uses it as the doOnSuccess of the authorization chain.
 */
package app.transaction;

import com.valvonix.sdk.core.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to TransactionController.beginValvoNixTransaction. Invoke forwards through
 * the access$ accessor, which means the target method is private.
 */
public final class BeginTransactionReference extends FunctionReferenceImpl implements Function1 {
    public BeginTransactionReference(TransactionController transactionController) {
        // Arity 1, the controller as receiver, the owner class, and the target's name and JVM
        // signature. FunctionReferenceImpl keeps these for reflection and for equality between
        // references.
        super(1, transactionController, TransactionController.class, "beginValvoNixTransaction", "beginValvoNixTransaction(Lcom/valvonix/sdk/core/Transaction;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Transaction) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Transaction p0) {
        // A null transaction throws NullPointerException before reaching the controller.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // receiver is the controller passed to the constructor, cast back from Object.
        TransactionController.beginTransaction((TransactionController) this.receiver, p0);
    }
}
