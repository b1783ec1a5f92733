package app.ui2;

import z.s1_2;

/**
 * Draws nothing in either branch; the flag check only decides whether y() is called.
 */
public final class ScopeContentLambda extends ml.k_2 implements ll.q_2 {
    public static final ScopeContentLambda INSTANCE = new ScopeContentLambda();

    public ScopeContentLambda() {
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        s1_2 scope = (s1_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ml.j_2.f(scope, "$this$null");
        if ((intValue & 0x51) == 16 && composer.t()) {
            composer.y();
        }
        return al.n_2.a;
    }
}
