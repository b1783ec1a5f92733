/*
 * Flat-map step in OpenCashDrawer that receives the printer let through by
 * CashDrawerPrinterFilter, logs its name, and returns the result of the view model's
 * printing-service print call for that printer, which the drawer chain then continues with.
 */
package app.transaction.detail;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectPrinter extends Lambda implements Function1 {
    public final TransactionListDetailViewModel this$0;

    public ConnectPrinter(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Printer printer = (Printer) o;
        // A null printer fails here, before the log line or the print call.
        Intrinsics.checkNotNullParameter(printer, "defaultPrinter");
        this.this$0.loggingService.info("Attempting to connect to printer: " + printer.getName());
        return this.this$0.printingService.print(this.this$0.getApp(), printer);
    }
}
