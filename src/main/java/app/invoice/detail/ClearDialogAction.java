/*
 * Closes the current secondary dialog by writing null into the view model's secondaryState, with
 * no other callback; DismissDialogAction does the same after running its own dismiss callback.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearDialogAction extends Lambda implements Function0 {

    public final InvoiceDetailsViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.secondaryState.setValue(null);
        return Unit.INSTANCE;
    }

    public ClearDialogAction(InvoiceDetailsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
