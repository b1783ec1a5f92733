/*
 * Zero-argument callback that calls sendInvoice() on the held InvoiceViewModel each time it runs
 * and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction2 extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public RefreshAction2(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.sendInvoice();
        return Unit.INSTANCE;
    }
}
