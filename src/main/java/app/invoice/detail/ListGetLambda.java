package app.invoice.detail;

import java.util.List;

public final class ListGetLambda extends ml.k_2 implements ll.l_2 {
    public final List list;

    public ListGetLambda(List items) {
        super(1);
        this.list = items;
    }

    @Override
    public final Object i(Object index) {
        int intValue = ((Number) index).intValue();
        // Throws IndexOutOfBoundsException for an index below zero or at least size; always
        // returns null.
        this.list.get(intValue);
        return null;
    }
}
