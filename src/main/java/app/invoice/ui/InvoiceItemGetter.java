/*
 * Per-index callback that reads $items at the given index and then returns null. An index outside
 * the list therefore throws.
 */
package app.invoice.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvoiceItemGetter extends Lambda implements Function1 {
    public final List $items;

    public InvoiceItemGetter(List list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object o) {
        int it = ((Number) o).intValue();
        this.$items.get(it);
        return null;
    }
}
