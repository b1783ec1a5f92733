/*
 * No-argument callback that clears the view model's error state by setting it to null, then
 * returns Unit; it keeps nothing besides the view model reference.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearDialogLambda extends Lambda implements Function0 {
    public final InvoiceDetailsViewModel viewModel;

    public ClearDialogLambda(InvoiceDetailsViewModel invoiceViewModel) {
        super(0);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.setErrorState(null);
        return Unit.INSTANCE;
    }
}
