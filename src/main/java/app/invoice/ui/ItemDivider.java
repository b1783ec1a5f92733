package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import s0.j_2;

public final class ItemDivider extends Lambda implements Function3<a0.b_2, j_2, Integer, Unit> {
    public static final ItemDivider INSTANCE = new ItemDivider();

    public ItemDivider() {
        super(3);
    }

    @Override
    public Unit invoke(a0.b_2 items, j_2 composer, Integer changed) {
        // For the three-argument form, the test is changed masked with 0b1010001 equal to 16.
        if ((changed & 0b1010001) == 16 && composer.t()) {
            composer.y();
        } else {
            // This differs from SectionSpacer only in the fifth number: 8 here and 16 there.
            o0.a5_2.a(
                androidx.compose.foundation.layout.e.i(f1.h_2.a_2.b, 0f, 0f, 0f, 8, 7),
                0f,
                0L,
                composer,
                6,
                6
            );
        }
        return Unit.INSTANCE;
    }
}
