/*
 * For one printer, builds a PrintableTransaction from the captured receipt and prints one copy of
 * it on that printer through PrintToPrinterFunction, returning a Completable. PrintReceiptFunction
 * creates it as the step after its printer lookup.
 */
package app.printing2;

import android.content.Context;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;

import app.viewmodel.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class ReceiptPrintFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final Receipt receipt;
    public final Context context;

    public ReceiptPrintFunction(ReceiptMapper receiptMapper, Receipt receipt, Context context) {
        super(1);
        this.receiptMapper = receiptMapper;
        this.receipt = receipt;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Printer printer = (Printer) obj;
        Intrinsics.checkNotNullParameter(printer, "printer");
        // The transaction is produced by the mapper's builder for this receipt, and it arrives as
        // a Single that the print step below waits on.
        Single printableTransaction = ReceiptMapper.createPrintableTransaction(this.receipt, this.receiptMapper);
        // Callback wraps PrintToPrinterFunction for flatMapCompletable. If building the
        // transaction errors, the Completable ends with that error and nothing is printed.
        return new SingleFlatMapCompletable<>(printableTransaction, new Callback(3, new PrintToPrinterFunction(this.receiptMapper, this.context, printer)));
    }
}
