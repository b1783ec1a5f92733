package app.customersearch;

import o0.f6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BackButtonContent extends Lambda implements Function2 {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object invoke(Object composer, Object num) {
        s0.j_2 composerImpl = (s0.j_2) composer;
        // When num & 11 equals 2 (e.g. num 6 gives 2) and t() holds, y() runs instead of drawing
        // the back icon.
        if ((((Number) num).intValue() & 11) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            String stringResource = yg.b_2.X(com.valvonix.swipesimple.R.string.back, composerImpl);
            f6_2.b(k0.a_2.a(), stringResource, null, 0L, composerImpl, 0, 12);
        }
        return Unit.INSTANCE;
    }

    public BackButtonContent() {
        super(2);
    }
}
