/*
 * Content-type function for step rows. It reads the element at the given index, so an index out of
 * range throws, and it returns null for every row.
 */
package veltedex;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StepKeyLambda extends Lambda implements Function1 {
    public final List $items;

    public StepKeyLambda(List list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.$items.get(intValue);
        return null;
    }
}
