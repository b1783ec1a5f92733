/*
 * Handles a chosen invoice item. It makes the item the view model's selectedItem, loads its fields
 * into the edit state through setItemDetails, and then runs the callback, so the callback sees the
 * edit state already filled.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnItemSelectedHandler extends Lambda implements Function1 {
    public final InvoiceViewModel viewModel;
    public final Function0<Unit> callback;

    public OnItemSelectedHandler(InvoiceViewModel viewModel, Function0<Unit> callback) {
        super(1);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        Invoice.Item item2 = (Invoice.Item) item;
        Intrinsics.checkNotNullParameter(item2, "item");
        InvoiceViewModel viewModel = this.viewModel;
        viewModel.selectedItem = item2;
        String id = item2.getId();
        String name = item2.getName();
        // Price is turned into text with String.valueOf, in its default text form.
        String price = String.valueOf(item2.getPrice());
        // setItemDetails takes its arguments in the order taxable, id, name, quantity, price.
        viewModel.setItemDetails(item2.isTaxable(), id, name, item2.getQuantity(), price);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
