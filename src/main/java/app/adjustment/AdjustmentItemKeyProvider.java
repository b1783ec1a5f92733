/*
 * Reads the element at the given index from the captured list and always returns null. Every valid
 * index therefore maps to null, and an index outside the list throws.
 */
package app.adjustment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdjustmentItemKeyProvider
    extends Lambda
    implements Function1
{
    public final List $items;

    public AdjustmentItemKeyProvider(List list)
    {
        super(1);
        $items = list;
    }

    @Override
    public final Object invoke(Object o)
    {
        int x = ((Number) o).intValue();
        $items.get(x);
        return null;
    }
}
