/*
 * Edit handler for one invoice item in the item menu. It passes the captured item to onEdit, then
 * closes the menu by setting expanded to false.
 */
package app.invoice.ui;

import androidx.compose.runtime.MutableState;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectItemAction extends Lambda implements Function0 {
    public final Function1<Invoice.Item, Unit> onEdit;
    public final Invoice.Item item;
    public final MutableState<Boolean> expanded;

    public SelectItemAction(Function1<? super Invoice.Item, Unit> onEdit, Invoice.Item item, MutableState<Boolean> expanded) {
        super(0);
        this.onEdit = (Function1<Invoice.Item, Unit>) onEdit;
        this.item = item;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onEdit runs before the menu closes; if it throws, expanded stays unchanged.
        this.onEdit.invoke(this.item);
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
