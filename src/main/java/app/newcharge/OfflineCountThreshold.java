package app.newcharge;

import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * True at 50 or more. For example, 49 gives false and 50 gives true.
 */
public final class OfflineCountThreshold extends k_2 implements l_2 {
    public static final OfflineCountThreshold instance = new OfflineCountThreshold();

    public OfflineCountThreshold() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        Integer num = (Integer) o;
        j_2.f(num, "offlineTransactionCount");
        return Boolean.valueOf(num.intValue() >= 50);
    }
}
