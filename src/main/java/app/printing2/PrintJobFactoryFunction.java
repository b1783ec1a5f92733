/*
 * Wraps a PrintableTransaction into a PrintController.PrintJob. The job pairs the transaction with
 * a cash-drawer flag fixed at construction and a receipt count read from the mapper's settings on
 * each call.
 */
package app.printing2;

import com.valvonix.sdk.printing.core.PrintableTransaction;

import app.printing.PrintController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintJobFactoryFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final boolean openCashDrawer;

    public PrintJobFactoryFunction(ReceiptMapper receiptMapper, boolean openCashDrawer) {
        super(1);
        this.receiptMapper = receiptMapper;
        this.openCashDrawer = openCashDrawer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PrintableTransaction printableTransaction = (PrintableTransaction) obj;
        Intrinsics.checkNotNullParameter(printableTransaction, "printableTransaction");
        // Settings are loaded on every invoke rather than cached, so a changed receipt count
        // applies to the next job built. The count is passed to the job along with the transaction
        // and the flag.
        int receiptCount = this.receiptMapper.settingsProvider.loadSettings().getReceiptCount();
        return new PrintController.PrintJob(printableTransaction, this.openCashDrawer, receiptCount);
    }
}
