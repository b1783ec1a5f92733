/*
 * Removes the InvoiceViewModel's selected line item, if there is one, and then always runs
 * $onDone. The selection is cleared only after a removal. With no selection, the line items stay
 * as they are and $onDone still runs.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSelectedItem extends Lambda implements Function0 {
    public final Function0<Unit> $onDone;
    public final InvoiceViewModel $viewModel;

    public RemoveSelectedItem(InvoiceViewModel invoiceViewModel, Function0<Unit> function0) {
        super(0);
        this.$viewModel = invoiceViewModel;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke() {
        InvoiceViewModel viewModel = this.$viewModel;
        Invoice.Item selected = viewModel.selectedItem;
        if (selected != null) {
            // remove drops the first element equal to selected. If none matches, the list stays
            // unchanged but the remaining steps still run.
            viewModel.lineItems.remove(selected);
            // editItem runs after the removal and before the selection is cleared.
            viewModel.editItem();
            viewModel.selectedItem = null;
        }
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
