package app.ui2;

import o0.f6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so a single INSTANCE serves every use.
 */
public final class BackButtonLambda extends Lambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    public BackButtonLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            // The back text comes from R.string.back on each pass, so it follows the current
            // resources.
            f6_2.b(l0.d_2.a(), yg.b_2.X(com.valvonix.swipesimple.R.string.back, composer), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
