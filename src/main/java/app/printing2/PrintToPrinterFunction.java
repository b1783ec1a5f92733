/*
 * Prints one copy of an already built PrintableTransaction on a printer fixed at construction,
 * returning the mapper's printRepeatedly Completable.
 */
package app.printing2;

import android.content.Context;

import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintToPrinterFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final Context context;
    public final Printer printer;

    public PrintToPrinterFunction(ReceiptMapper receiptMapper, Context context, Printer printer) {
        super(1);
        this.receiptMapper = receiptMapper;
        this.context = context;
        this.printer = printer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PrintableTransaction printableTransaction = (PrintableTransaction) obj;
        Intrinsics.checkNotNullParameter(printableTransaction, "printableTransaction");
        // The captured printer is checked for null at each call, so a null passed to the
        // constructor fails here rather than inside the mapper.
        Printer printer = this.printer;
        Intrinsics.checkNotNullExpressionValue(printer, "printer");
        // The literal 1 sits in the repeat-count position of printRepeatedly, so one copy is
        // printed, whereas PrintWithCashDrawerFunction passes the job's copies there.
        return this.receiptMapper.printRepeatedly(this.context, printableTransaction, printer, 1);
    }
}
