/*
 * Turns a print job into a Completable that, once subscribed, runs a BackgroundTask built from
 * this mapper, the value 1 and the job.
 */
package app.printing2;

import app.background.BackgroundTask;
import app.printing.PrintController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class PrintJobSingleFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;

    public PrintJobSingleFunction(ReceiptMapper receiptMapper) {
        super(1);
        this.receiptMapper = receiptMapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PrintController.PrintJob printJob2 = (PrintController.PrintJob) obj;
        Intrinsics.checkNotNullParameter(printJob2, "printJob");
        // CompletableFromCallable calls the task only on subscription and completes when it
        // returns, or errors if it throws. Building this object runs nothing.
        return new CompletableFromCallable(new BackgroundTask(this.receiptMapper, 1, printJob2));
    }
}
