/*
 * One-argument callback that reads the list element at the given index, discards it and returns
 * null; an index outside the list makes List.get throw IndexOutOfBoundsException.
 */
package app.invoice.detail;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListGetLambda extends Lambda implements Function1 {
    public final List list;

    public ListGetLambda(List items) {
        super(1);
        this.list = items;
    }

    @Override
    public final Object invoke(Object index) {
        int intValue = ((Number) index).intValue();
        this.list.get(intValue);
        return null;
    }
}
