/*
 * A no-argument action that calls send on the list view model's dismissEvent each time it is
 * invoked. It keeps no state of its own and returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvoiceEditorDismissAction extends Lambda implements Function0 {
    public final InvoiceListViewModel $viewModel;

    public InvoiceEditorDismissAction(final InvoiceListViewModel viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.dismissEvent.send();
        return Unit.INSTANCE;
    }
}
