package app.customersearch;

import o0.f6_2;

public final class BackButtonContent extends ml.k_2 implements ll.p {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object r(Object composer, Object num) {
        s0.j_2 composerImpl = (s0.j_2) composer;
        // When num & 11 equals 2 (e.g. num 6 gives 2) and t() holds, y() runs instead of drawing
        // the back icon.
        if ((((Number) num).intValue() & 11) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            String stringResource = yg.b_2.X(com.valvonix.swipesimple.R.string.back, composerImpl);
            f6_2.b(k0.a_2.a(), stringResource, null, 0L, composerImpl, 0, 12);
        }
        return al.n_2.a;
    }

    public BackButtonContent() {
        super(2);
    }
}
