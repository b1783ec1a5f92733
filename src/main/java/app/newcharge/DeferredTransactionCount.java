package app.newcharge;

import java.util.List;

import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * Maps the deferred transaction list to its size. A null list is rejected.
 */
public final class DeferredTransactionCount extends k_2 implements l_2 {
    public static final DeferredTransactionCount instance = new DeferredTransactionCount();

    public DeferredTransactionCount() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        List list = (List) o;
        j_2.f(list, "deferredTransactions");
        return Integer.valueOf(list.size());
    }
}
