package app.ui2;

import o0.f6_2;

/**
 * Stateless, so a single INSTANCE serves every use.
 */
public final class BackButtonLambda extends ml.k_2 implements ll.p {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    public BackButtonLambda() {
        super(2);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            // The back text comes from R.string.back on each pass, so it follows the current
            // resources.
            f6_2.b(l0.d_2.a(), yg.b_2.X(com.valvonix.swipesimple.R.string.back, composer), null, 0L, composer, 0, 12);
        }
        return al.n_2.a;
    }
}
