/*
 * Answers every index with null after reading that element, so all items share a null content
 * type, and an out-of-range index throws.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemKey extends Lambda implements Function1 {
    public final List $items;

    @Override
    public final Object invoke(Object p1) {
        int index = ((Number) p1).intValue();
        this.$items.get(index);
        return null;
    }

    public ListItemKey(List items) {
        super(1);
        this.$items = items;
    }
}
