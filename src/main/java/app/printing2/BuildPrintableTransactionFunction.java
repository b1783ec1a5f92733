/*
 * Adapts ReceiptMapper's buildPrintableTransaction, bound to one mapper instance, into a
 * one-argument Kotlin function that turns a Receipt into the Single returned by
 * ReceiptMapper.createPrintableTransaction.
 */
package app.printing2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BuildPrintableTransactionFunction extends FunctionReferenceImpl implements Function1 {
    public BuildPrintableTransactionFunction(ReceiptMapper receiptMapper) {
        // Arity 1, the method name and its JVM signature describe the referenced method for Kotlin
        // reflection and reference equality, and the mapper becomes the receiver that invoke reads
        // back.
        super(1, receiptMapper, ReceiptMapper.class, "buildPrintableTransaction", "buildPrintableTransaction(Lcom/valvonix/swipesimple/core/net/api/swipesimple/v4/receipt/Receipt;)Lio/reactivex/Single;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Receipt receipt = (Receipt) obj;
        // A null receipt throws here, before the mapper is reached.
        Intrinsics.checkNotNullParameter(receipt, "p0");
        return ReceiptMapper.createPrintableTransaction(receipt, (ReceiptMapper) this.receiver);
    }
}
