/*
 * Given the default printer, prints a job's transaction the requested number of times. Then, only
 * if the printer reports a cash drawer and the job asks for one, it runs PrintController.print for
 * that printer. The steps are chained so the second starts only after every copy has printed
 * successfully. A printing error ends the chain without it.
 */
package app.printing2;

import android.content.Context;

import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.CashDrawerFeature;

import io.reactivex.Completable;
import app.printing.PrintController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class PrintWithCashDrawerFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final Context context;
    public final PrintController.PrintJob printJob;

    public PrintWithCashDrawerFunction(ReceiptMapper receiptMapper, Context context, PrintController.PrintJob printJob2) {
        super(1);
        this.receiptMapper = receiptMapper;
        this.context = context;
        this.printJob = printJob2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Printer printer = (Printer) obj;
        Intrinsics.checkNotNullParameter(printer, "defaultPrinter");
        PrintController.PrintJob printJob2 = this.printJob;
        PrintableTransaction transaction = printJob2.printableTransaction;
        int receiptCount = printJob2.copies;
        ReceiptMapper receiptMapper = this.receiptMapper;
        Context context = this.context;
        // This is only assembled here and runs when the returned Completable is subscribed. The
        // repeat count is the job's copies.
        Completable printRepeatedly = receiptMapper.printRepeatedly(context, transaction, printer, receiptCount);
        PrintController printing = receiptMapper.printing;
        CashDrawerFeature cashDrawerFeature = printer.getCashDrawerFeature();
        boolean hasCashDrawer;
        // BUILT_IN and OPTIONAL_EXTERNAL both count as having a drawer, and any other feature
        // value falls to false.
        switch (cashDrawerFeature) {
            case BUILT_IN:
            case OPTIONAL_EXTERNAL:
                hasCashDrawer = true;
                break;
            default:
                hasCashDrawer = false;
                break;
        }
        Completable print;
        // Both conditions must hold. For example, a job with shouldOpenCashDrawer true sent to a
        // printer without a drawer gets only its printed copies.
        if (hasCashDrawer && printJob2.shouldOpenCashDrawer) {
            print = printing.print(context, printer);
        } else {
            // CompletableEmpty completes at once, so the chain finishes right after the copies
            // print.
            print = CompletableEmpty.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(print, "{\n            Completable.complete()\n        }");
        }
        // andThen subscribes to the drawer step only after printRepeatedly completes, so the two
        // never overlap.
        return printRepeatedly.andThen(print);
    }
}
