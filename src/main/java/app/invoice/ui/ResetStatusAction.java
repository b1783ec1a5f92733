/*
 * Callback that sets the view model's sheetState to InvoiceSheet.Loading each time it runs, then
 * returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStatusAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;

    public ResetStatusAction(InvoiceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The Loading singleton is used, so repeated calls write the same instance.
        InvoiceViewModel.InvoiceSheet.Loading value = InvoiceViewModel.InvoiceSheet.Loading.INSTANCE;
        InvoiceViewModel viewModel = this.viewModel;
        // Calling getClass() on a null captured view model throws NullPointerException before any
        // state is written.
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        viewModel.sheetState.setValue(value);
        return Unit.INSTANCE;
    }
}
