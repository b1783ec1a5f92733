/*
 * Applies a picked catalogue item to the invoice form. It copies the item's id, name, taxable flag
 * and price into the view model, clears the item search results, and sets the dialog visibility
 * state to false.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import kotlin.Unit;
import app.customersearch.ItemSearchViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ItemSelectedHandler extends Lambda implements Function1 {
    public final InvoiceViewModel $viewModel;
    public final ItemSearchViewModel $itemForm;
    public final MutableState<Boolean> $dialogVisibleState;

    public ItemSelectedHandler(final InvoiceViewModel viewModel, final ItemSearchViewModel itemSearchViewModel, final MutableState<Boolean> mutableState) {
        super(1);
        this.$viewModel = viewModel;
        this.$itemForm = itemSearchViewModel;
        this.$dialogVisibleState = mutableState;
    }

    @Override
    public final Object invoke(final Object value) {
        final Invoice.Item item = (Invoice.Item) value;
        // A null item throws here, before any field of the view model is touched.
        Intrinsics.checkNotNullParameter(item, "item");
        this.$viewModel.setItemId(item.getId());
        this.$viewModel.itemName.updateText(item.getName());
        final InvoiceViewModel $viewModel = this.$viewModel;
        final boolean taxable = item.isTaxable();
        $viewModel.setTaxable(taxable);
        String s;
        // A zero price leaves the price field empty.
        if (item.getPrice() == 0) {
            s = "";
        }
        else {
            // A nonzero price is written with String.valueOf of the raw value, with no currency or
            // grouping formatting.
            s = String.valueOf(item.getPrice());
        }
        this.$viewModel.itemPrice.updateText(s);
        // Results are cleared before the dialog state is set to false, so the list is empty the
        // next time the dialog is shown.
        this.$itemForm.clearResults();
        this.$dialogVisibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
