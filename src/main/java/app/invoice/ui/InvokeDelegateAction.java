/*
 * Zero-argument callback that calls openDrawer() on the InvoiceListViewModel's navDrawer on each
 * call and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeDelegateAction extends Lambda implements Function0 {
    public final InvoiceListViewModel viewModel;

    public InvokeDelegateAction(InvoiceListViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.navDrawer.openDrawer();
        return Unit.INSTANCE;
    }
}
