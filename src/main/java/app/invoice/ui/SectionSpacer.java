package app.invoice.ui;

import al.n_2;
import ll.q_2;
import ml.k_2;
import s0.j_2;

public final class SectionSpacer extends k_2 implements q_2<a0.b_2, j_2, Integer, n_2> {
    public static final SectionSpacer INSTANCE = new SectionSpacer();

    public SectionSpacer() {
        super(3);
    }

    @Override
    public n_2 g(a0.b_2 scope, j_2 composer, Integer changed) {
        // Same three-argument test: masked bits equal to 16 plus composer.t() means only
        // composer.y() runs.
        if ((changed & 0b1010001) == 16 && composer.t()) {
            composer.y();
        } else {
            // This differs from ItemDivider only in the fifth number, 16 instead of 8.
            o0.a5_2.a(
                androidx.compose.foundation.layout.e.i(f1.h_2.a_2.b, 0f, 0f, 0f, 16, 7),
                0f,
                0L,
                composer,
                6,
                6
            );
        }
        return n_2.a;
    }
}
