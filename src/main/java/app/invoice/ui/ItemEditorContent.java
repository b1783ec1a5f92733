/*
 * Restart lambda that recomposes InvoiceFormScreen.EditableInvoiceItem with the view model, item
 * and change callback captured when the lambda was created.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemEditorContent extends Lambda implements Function2 {
    public final InvoiceViewModel $viewModel;
    public final Invoice.Item $item;
    public final Function1<Invoice.Item, Unit> $onItemChange;
    /**
     * Changed flags of the original call. On recomposition this value is ORed with 1 and then
     * passed through updateChangedFlags; for example, 6 becomes 7 before that call.
     */
    public final int $$changed;

    public ItemEditorContent(InvoiceViewModel invoiceViewModel, Invoice.Item item, Function1<? super Invoice.Item, Unit> onItemChange, int i) {
        super(2);
        this.$viewModel = invoiceViewModel;
        this.$item = item;
        this.$onItemChange = (Function1<Invoice.Item, Unit>) onItemChange;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int supplied to invoke is read and ignored; only the captured flags are used.
        InvoiceFormScreen.EditableInvoiceItem(this.$viewModel, this.$item, this.$onItemChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
