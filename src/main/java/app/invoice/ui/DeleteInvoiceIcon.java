package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.j_2;

public final class DeleteInvoiceIcon extends Lambda implements Function2<j_2, Integer, Unit> {
    public static final DeleteInvoiceIcon INSTANCE = new DeleteInvoiceIcon();

    public DeleteInvoiceIcon() {
        super(2);
    }

    @Override
    public Unit invoke(j_2 composer, Integer changed) {
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // Cached in m0.a_2.a, apart from EditInvoiceIcon's m0.b_2.a. A shared field would make
            // both icons render the first vector built.
            p1.c_2 deleteIcon = m0.a_2.a;
            if (deleteIcon == null) {
                // Build the vector once and cache it
                p1.c_2.a_2 builder = new p1.c_2.a_2("Outlined.Delete", false);
                int fillType = p1.n_2.a;
                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                p1.d_2 path = new p1.d_2();
                path.h(16.0F, 9.0F);
                path.l(10.0F);
                path.d(8.0F);
                path.k(9.0F);
                path.e(8.0F);
                // nodes is the same list as path.a, so a node added directly keeps its place
                // between the surrounding path calls. This list is also what the builder receives
                // below.
                ArrayList<p1.f_2> nodes = path.a;
                nodes.add(new p1.f_2.n_2());
                path.e(-5.0F);
                path.g(-1.0F, 1.0F);
                path.d(5.0F);
                path.l(2.0F);
                path.e(14.0F);
                path.k(4.0F);
                path.e(-3.5F);
                path.g(-1.0F, -1.0F);
                path.a();
                path.h(18.0F, 7.0F);
                path.d(6.0F);
                path.l(12.0F);
                path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.e(8.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.k(7.0F);
                path.a();
                p1.c_2.a_2.a(builder, nodes, fill);
                deleteIcon = builder.b();
                m0.a_2.a = deleteIcon;
            }
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 8), 24f),
                24f
            );
            // 432 is 48 | 384, the same value EditInvoiceIcon passes. "Delete Invoice" is a
            // literal, not a resource string.
            o0.f6_2.b(
                deleteIcon,
                "Delete Invoice",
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
