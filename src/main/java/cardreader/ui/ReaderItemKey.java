/*
 * Serves as the lazy list's content-type function: it reads the item at the index and returns
 * null, so every row shares one content type.
 */
package cardreader.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ReaderItemKey extends Lambda implements Function1 {
    public final List items;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        this.items.get(index);
        return null;
    }

    public ReaderItemKey(List list) {
        super(1);
        this.items = list;
    }
}
