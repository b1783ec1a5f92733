/*
 * Maps every list index to null. It first calls items.get(index), which throws
 * IndexOutOfBoundsException when the index is outside the list.
 */
package app.invoice.detail;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvoiceItemIndexLambda extends Lambda implements Function1 {
    public final List items;

    public InvoiceItemIndexLambda(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = ((Number) p1).intValue();
        this.items.get(index);
        return null;
    }
}
