/*
 * Content-type function for the lazy text list. It is given a row index and returns null for every
 * index. An index outside the array throws ArrayIndexOutOfBoundsException first.
 */
package xc;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TextBlobContentType extends Lambda implements Function1 {
    public final Object[] items;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        Object item = items[index];
        return null;
    }

    public TextBlobContentType(Object[] objects) {
        super(1);
        items = objects;
    }
}
