package app.customersearch;

import z.s1_2;

public final class TopAppBarContent extends ml.k_2 implements ll.q_2 {
    public static final TopAppBarContent INSTANCE = new TopAppBarContent();

    @Override
    public final Object g(Object obj, Object composer, Object num) {
        s1_2 topAppBarScope = (s1_2) obj;
        s0.j_2 composerImpl = (s0.j_2) composer;
        int intValue = ((Number) num).intValue();
        ml.j_2.f(topAppBarScope, "$this$TopAppBar");
        // Neither branch draws anything; mask 81 only decides whether y() is called, e.g. num 16
        // with t() true.
        if ((intValue & 81) == 16 && composerImpl.t()) {
            composerImpl.y();
        }
        return al.n_2.a;
    }

    public TopAppBarContent() {
        super(3);
    }
}
