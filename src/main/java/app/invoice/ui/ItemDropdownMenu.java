/*
 * Body of a per-item dropdown menu with two entries, edit and delete, each taking its label and
 * icon from InvoiceComposables2. Edit runs a SelectItemAction, which passes the item to onEdit and
 * then closes the menu. Delete runs a RemoveInvoiceItemAction, which removes the item from the
 * view model's items, calls editItem, clears selectedItem and closes the menu. Both actions close
 * the menu by writing false to the same expanded state.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.AndroidMenu_androidKt;

public final class ItemDropdownMenu extends Lambda implements Function3 {
    public final Function1<Invoice.Item, Unit> onEdit;
    public final Invoice.Item item;
    public final MutableState<Boolean> expanded;
    public final InvoiceViewModel viewModel;

    public ItemDropdownMenu(Function1<? super Invoice.Item, Unit> onEdit, Invoice.Item item, MutableState<Boolean> expanded, InvoiceViewModel viewModel) {
        super(3);
        this.onEdit = (Function1<Invoice.Item, Unit>) onEdit;
        this.item = item;
        this.expanded = expanded;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object columnScope, Object composer, Object num) {
        ColumnScope columnScope2 = (ColumnScope) columnScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(columnScope2, "$this$DropdownMenu");
        // The menu body is skipped when the flag word masked with 81 is 16 and the composer is
        // skipping.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Both actions are created anew on every pass, not remembered, so each pass hands the
            // menu new handler objects.
            AndroidMenu_androidKt.DropdownMenuItem((Function2) InvoiceComposables2.dropdownEditItemButton, new SelectItemAction(this.onEdit, this.item, this.expanded), null, (Function2) InvoiceComposables2.editInvoiceIcon, null, false, null, null, null, composer2, 3078, 500);
            AndroidMenu_androidKt.DropdownMenuItem((Function2) InvoiceComposables2.dropdownDeleteItemButton, new RemoveInvoiceItemAction(this.viewModel, this.item, this.expanded), null, (Function2) InvoiceComposables2.deleteInvoiceIcon, null, false, null, null, null, composer2, 3078, 500);
        }
        return Unit.INSTANCE;
    }
}
