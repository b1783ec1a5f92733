package app.customersearch;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import app.item.db.ItemEntity;

/**
 * Click action that turns the stored item draft into an invoice item and hands it to onItemAdded.
 */
public final class AddInvoiceItemAction extends ml.k_2 implements ll.a_2
{
    public final ll.l_2<Invoice.Item, al.n_2> onItemAdded;
    public final ItemEntity itemDraft;

    public AddInvoiceItemAction(ll.l_2<? super Invoice.Item, al.n_2> onItemAdded, ItemEntity itemEntity) {
        super(0);
        this.onItemAdded = (ll.l_2<Invoice.Item, al.n_2>) onItemAdded;
        this.itemDraft = itemEntity;
    }

    @Override
    public final Object c() {
        Invoice.Item item;
        // Draft fields are read at click time, so the item reflects the draft as it is then. A new
        // Invoice.Item is built on every click.
        item = new Invoice.Item(this.itemDraft.name, this.itemDraft.description, this.itemDraft.price, this.itemDraft.tax, 1);
        this.onItemAdded.i(item);
        return al.n_2.a;
    }
}
