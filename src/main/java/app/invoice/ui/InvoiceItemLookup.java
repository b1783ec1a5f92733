package app.invoice.ui;

import java.util.List;

public final class InvoiceItemLookup extends ml.k_2 implements ll.l_2 {
    public final List $items;

    public InvoiceItemLookup(d1.u_2 list) {
        this.$items = list;
        super(1);
    }

    /**
     * Returns null for every index. An index outside the list throws.
     */
    @Override
    public final Object i(Object o) {
        int it = ((Number) o).intValue();
        this.$items.get(it);
        return null;
    }
}
