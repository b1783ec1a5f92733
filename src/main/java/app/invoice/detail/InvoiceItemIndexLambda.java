package app.invoice.detail;

import java.util.List;

/**
 * Index callback that only calls items.get(index) and always returns null. An index outside the
 * list still throws IndexOutOfBoundsException.
 */
public final class InvoiceItemIndexLambda extends ml.k_2 implements ll.l_2 {
    public final List items;

    public InvoiceItemIndexLambda(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object i(Object p1) {
        int index = ((Number) p1).intValue();
        this.items.get(index);
        return null;
    }
}
