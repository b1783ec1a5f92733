/*
 * Delete handler for one invoice item in the item menu. It changes the view model's items and
 * selectedItem, and the menu's expanded state.
 */
package app.invoice.ui;

import androidx.compose.runtime.MutableState;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveInvoiceItemAction extends Lambda implements Function0 {
    public final InvoiceViewModel viewModel;
    public final Invoice.Item item;
    public final MutableState<Boolean> expanded;

    public RemoveInvoiceItemAction(InvoiceViewModel viewModel, Invoice.Item item, MutableState<Boolean> expanded) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InvoiceViewModel viewModel = this.viewModel;
        // Removes the item, then calls editItem; selectedItem is cleared whichever item was
        // selected, then the menu closes.
        viewModel.items.remove(this.item);
        // editItem runs after the removal, so it sees the items without this one. If the item was
        // not in the list, the later steps still run.
        viewModel.editItem();
        viewModel.selectedItem = null;
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
