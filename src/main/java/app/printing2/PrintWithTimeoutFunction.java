/*
 * Runs a print job end to end. It finds printers and passes the result through CallbackFunction to
 * a PrintWithCashDrawerFunction for this job. It then holds completion for 500 ms on the
 * computation scheduler and turns any error into normal completion, so the subscriber never sees a
 * print failure.
 */
package app.printing2;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.printing.PrintController;
import app.viewmodel.CallbackFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class PrintWithTimeoutFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final Context context;

    public PrintWithTimeoutFunction(ReceiptMapper receiptMapper, Application application) {
        super(1);
        this.receiptMapper = receiptMapper;
        this.context = application;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PrintController.PrintJob printJob2 = (PrintController.PrintJob) obj;
        Intrinsics.checkNotNullParameter(printJob2, "printJob");
        // With delayError false, only completion waits the 500 ms and errors pass on without it.
        // onErrorComplete then converts any error, whether from the lookup, printing or the drawer
        // step, into completion.
        return new SingleFlatMapCompletable<>(this.receiptMapper.findPrinters(this.context), new CallbackFunction(4, new PrintWithCashDrawerFunction(this.receiptMapper, this.context, printJob2))).delay(500L, TimeUnit.MILLISECONDS, Schedulers.computation(), false).onErrorComplete();
    }
}
