package app.invoice.ui;

import java.util.List;

public final class InvoiceItemGetter extends ml.k_2 implements ll.l_2 {
    public final List $items;

    public InvoiceItemGetter(List list) {
        this.$items = list;
        super(1);
    }

    @Override
    public final Object i(Object o) {
        int it = ((Number) o).intValue();
        // Returns null for every index. An index outside the list throws.
        this.$items.get(it);
        return null;
    }
}
