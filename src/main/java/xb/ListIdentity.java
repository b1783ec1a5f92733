/*
 * Stateless pass-through that null-checks a list and returns the same list, for use wherever a
 * list-to-list function is required.
 */
package xb;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListIdentity extends Lambda implements Function1 {
    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    public ListIdentity() {
        super(1);
    }
}
