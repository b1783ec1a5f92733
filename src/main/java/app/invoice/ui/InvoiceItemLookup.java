/*
 * Content-type callback for a lazy list over a SnapshotStateList. It reads the element at the
 * index, throwing for an index out of range, and returns null, so all rows share the same null
 * content type.
 */
package app.invoice.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class InvoiceItemLookup extends Lambda implements Function1 {
    public final List $items;

    public InvoiceItemLookup(SnapshotStateList list) {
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
