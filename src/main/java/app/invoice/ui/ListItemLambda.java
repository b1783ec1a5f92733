package app.invoice.ui;

import java.util.List;

public final class ListItemLambda extends ml.k_2 implements ll.l_2 {
    public final List items;

    @Override
    public final Object i(Object value) {
        int index = ((Number) value).intValue();
        // The element is read and discarded; this method always returns null.
        items.get(index);
        return null;
    }

    public ListItemLambda(d1.u_2 list) {
        super(1);
        this.items = list;
    }
}
