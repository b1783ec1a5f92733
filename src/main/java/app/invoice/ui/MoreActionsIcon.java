package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.j_2;

public final class MoreActionsIcon extends Lambda implements Function2<j_2, Integer, Unit> {
    public static final MoreActionsIcon INSTANCE = new MoreActionsIcon();

    public MoreActionsIcon() {
        super(2);
    }

    @Override
    public Unit invoke(j_2 composer, Integer changed) {
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // Cached in l0.i_2.a, its own field, so this vector is built at most once while that
            // field stays non-null.
            p1.c_2 icon = l0.i_2.a;
            if (icon == null) {
                // Build the vector once and cache it
                p1.c_2.a_2 builder = new p1.c_2.a_2("Filled.MoreVert", false);
                int fillType = p1.n_2.a;
                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                p1.d_2 path = new p1.d_2();
                // Three shapes share x 12 and start at y 8, 10 and 16. Each uses the same
                // c-then-three-j pattern and ends with path.a().
                path.h(12.0F, 8.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.j(-2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.a();
                path.h(12.0F, 10.0F);
                path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.j(2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                path.h(12.0F, 16.0F);
                path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.j(0.9F, 2.0F, 2.0F, 2.0F);
                path.j(2.0F, -0.9F, 2.0F, -2.0F);
                path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                p1.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                l0.i_2.a = icon;
            }
            // Same 8 and 24f chain as the edit and delete icons.
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 8), 24f),
                24f
            );
            // "More Invoice Actions" is a literal description. 432 matches the flags of the other
            // outlined icons.
            o0.f6_2.b(
                icon,
                "More Invoice Actions",
                modifier,
                ColorPalette.paletteSlot19,
                composer,
                432,
                0
            );
        }
        return Unit.INSTANCE;
    }
}
