/*
 * Zero-argument callback that turns a stored ItemEntity into an Invoice.Item and hands it to the
 * onItemAdded listener each time it is invoked.
 */
package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import app.item.db.ItemEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddInvoiceItemAction extends Lambda implements Function0
{
    public final Function1<Invoice.Item, Unit> onItemAdded;
    public final ItemEntity itemDraft;

    public AddInvoiceItemAction(Function1<? super Invoice.Item, Unit> onItemAdded, ItemEntity itemEntity) {
        super(0);
        this.onItemAdded = (Function1<Invoice.Item, Unit>) onItemAdded;
        this.itemDraft = itemEntity;
    }

    @Override
    public final Object invoke() {
        Invoice.Item item;
        // Copies id, name, price and isTaxable from the entity and always passes 1 as the last
        // argument, so each call builds a new item with that fixed value.
        item = new Invoice.Item(this.itemDraft.id, this.itemDraft.name, this.itemDraft.price, this.itemDraft.isTaxable, 1);
        this.onItemAdded.invoke(item);
        return Unit.INSTANCE;
    }
}
