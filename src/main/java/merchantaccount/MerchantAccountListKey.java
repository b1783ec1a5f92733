/*
 * Per-index function handed to the lazy list's items call. For every in-range index it returns
 * null; for an index outside the captured list, get throws IndexOutOfBoundsException.
 */
package merchantaccount;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MerchantAccountListKey extends Lambda implements Function1 {

    public final List items;

    public MerchantAccountListKey(List list) {
        super(1);
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int intValue = ((Number) p0).intValue();
        this.items.get(intValue);
        return null;
    }
}
