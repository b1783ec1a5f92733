/*
 * Clears the current selection and resets the item edit fields, then runs the callback. The reset
 * values are taxable true, empty id, name and price, and quantity 1.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetInvoiceAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;
    public final Function0<Unit> callback;

    public ResetInvoiceAction(InvoiceViewModel viewModel, Function0<Unit> callback) {
        super(0);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InvoiceViewModel viewModel = this.viewModel;
        viewModel.selectedItem = null;
        viewModel.setItemDetails(true, "", "", 1, "");
        // The callback runs only after the reset, so it sees an empty edit state.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
