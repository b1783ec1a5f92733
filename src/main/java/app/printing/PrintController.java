/*
 * Holds the print service and shared preferences that DefaultPrinterSelector reads through this
 * controller, plus a PublishSubject of print jobs. print chains the service's initialization
 * before opening the cash drawer on a given printer. PrintJob is a value type whose equality and
 * hash cover its transaction, drawer flag and copy count.
 */
package app.printing;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;

import kotlin.jvm.internal.Intrinsics;

import printing.PrintService;
import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

public final class PrintController {
    public final PrintService printService;
    public final SharedPreferences preferences;
    /**
     * A PublishSubject gives each job only to subscribers present at emission, so earlier jobs are
     * not replayed. print does not use this subject.
     */
    public final PublishSubject<PrintJob> jobs = PublishSubject.create();

    public PrintController(PrintService printService, SharedPreferences preferences) {
        this.printService = printService;
        this.preferences = preferences;
    }

    // Opens the printer's cash drawer after the service's initialization completes.
    public final Completable print(Context context, Printer printer) {
        PrintService printService = this.printService;
        // The returned Completable runs nothing until the caller subscribes to the chain.
        Completable initialization = printService.initializer.initialize();
        // The drawer Completable is built now but only subscribed after initialization completes.
        // If initialization fails, the drawer step never runs.
        Completable openCashDrawer = printService.openCashDrawer(context, printer);
        return initialization.andThen(openCashDrawer);
    }


    /**
     * Describes one print request. Two jobs are equal only when the transaction, the drawer flag
     * and the copy count all match.
     */
    public static final class PrintJob {
        public final PrintableTransaction printableTransaction;
        public final boolean shouldOpenCashDrawer;
        public final int copies;

        public PrintJob(PrintableTransaction printableTransaction, boolean shouldOpenCashDrawer, int copies) {
            this.printableTransaction = printableTransaction;
            this.shouldOpenCashDrawer = shouldOpenCashDrawer;
            this.copies = copies;
        }

        @Override
        public final String toString() {
            return "PrintJob(printableTransaction=" + this.printableTransaction + ", shouldOpenCashDrawer=" + this.shouldOpenCashDrawer + ", copies=" + this.copies + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrintJob)) {
                return false;
            }
            PrintJob printJob = (PrintJob) obj;
            PrintableTransaction printableTransaction = printJob.printableTransaction;
            if (!Intrinsics.areEqual(this.printableTransaction, printableTransaction)) {
                return false;
            }
            if (this.shouldOpenCashDrawer != printJob.shouldOpenCashDrawer) {
                return false;
            }
            return this.copies == printJob.copies;
        }

        @Override
        public final int hashCode() {
            // Unlike equals, which uses null-safe areEqual, this calls hashCode directly on the
            // transaction.
            int hashCode = this.printableTransaction.hashCode();
            boolean shouldOpenCashDrawer = this.shouldOpenCashDrawer;
            // With transaction hash h, drawer true and copies 2, the result is (h*31+1)*31+2 =
            // 961h+33. The arithmetic wraps on int overflow.
            return ((hashCode * 31) + (shouldOpenCashDrawer ? 1 : 0)) * 31 + this.copies;
        }
    }
}
