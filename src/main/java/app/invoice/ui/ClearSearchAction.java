package app.invoice.ui;

import app.invoice.detail.InvoiceDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;
    public final Function0<Unit> callback;

    public ClearSearchAction(InvoiceDetailsViewModel viewModel, Function0<Unit> callback) {
        super(0);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The details are reset (an empty id loads nothing) before callback runs, so callback sees
        // no invoice selected.
        this.viewModel.fetchInvoiceDetails("");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
