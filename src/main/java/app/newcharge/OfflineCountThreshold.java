/*
 * Kotlin predicate that is true once an offline transaction count reaches 50. A count of 49 gives
 * false, 50 gives true, and a null count is rejected.
 */
package app.newcharge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineCountThreshold extends Lambda implements Function1 {
    public static final OfflineCountThreshold instance = new OfflineCountThreshold();

    public OfflineCountThreshold() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(num, "offlineTransactionCount");
        return Boolean.valueOf(num.intValue() >= 50);
    }
}
