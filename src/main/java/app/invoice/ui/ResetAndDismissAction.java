/*
 * Calls viewModel.editItem and then the onDone callback, in that order, so the callback runs only
 * after the view model call returns; if editItem throws, onDone is not called.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndDismissAction extends Lambda implements Function0 {
    public final InvoiceViewModel $viewModel;
    public final Function0<Unit> $onDone;

    public ResetAndDismissAction(InvoiceViewModel invoiceViewModel, Function0<Unit> function0) {
        super(0);
        $viewModel = invoiceViewModel;
        $onDone = function0;
    }

    @Override
    public final Object invoke() {
        $viewModel.editItem();
        $onDone.invoke();
        return Unit.INSTANCE;
    }
}
