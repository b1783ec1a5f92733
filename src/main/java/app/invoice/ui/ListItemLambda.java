/*
 * Takes an index, reads that element of the wrapped list and returns null.
 */
package app.invoice.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ListItemLambda extends Lambda implements Function1 {
    public final List items;

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        // An index outside 0 to size minus one throws IndexOutOfBoundsException.
        items.get(index);
        return null;
    }

    public ListItemLambda(SnapshotStateList list) {
        super(1);
        this.items = list;
    }
}
