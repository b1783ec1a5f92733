package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.j_2;

public final class EditInvoiceIcon extends Lambda implements Function2<j_2, Integer, Unit> {
    public static final EditInvoiceIcon INSTANCE = new EditInvoiceIcon();

    public EditInvoiceIcon() {
        super(2);
    }

    @Override
    public Unit invoke(j_2 composer, Integer changed) {
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // Cached in m0.b_2.a, separate from DeleteInvoiceIcon's m0.a_2.a. If the two shared
            // one field, both would show whichever vector was built first.
            p1.c_2 icon = m0.b_2.a;
            if (icon == null) {
                // Build the vector once and cache it
                p1.c_2.a_2 builder = new p1.c_2.a_2("Outlined.Edit", false);
                int fillType = p1.n_2.a;
                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                p1.d_2 path = new p1.d_2();
                path.h(14.06F, 9.02F);
                path.g(0.92F, 0.92F);
                path.f(5.92F, 19.0F);
                path.f(5.0F, 19.0F);
                path.l(-0.92F);
                path.g(9.06F, -9.06F);
                path.h(17.66F, 3.0F);
                path.c(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                path.g(-1.83F, 1.83F);
                path.g(3.75F, 3.75F);
                path.g(1.83F, -1.83F);
                path.c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.g(-2.34F, -2.34F);
                path.c(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                path.a();
                path.h(14.06F, 6.19F);
                path.f(3.0F, 17.25F);
                path.f(3.0F, 21.0F);
                path.e(3.75F);
                path.f(17.81F, 9.94F);
                path.g(-3.75F, -3.75F);
                path.a();
                p1.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                m0.b_2.a = icon;
            }
            // Same chain as DeleteInvoiceIcon and MoreActionsIcon: 8 goes to e.e, then 24f goes to
            // both p and f.
            f1.h_2 iconModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 8), 24f),
                24f
            );
            // "Edit Invoice" is a literal, so it is not read from string resources like the text
            // labels are. 48 | 384 evaluates to 432, the value the other two icons pass.
            o0.f6_2.b(
                icon,
                "Edit Invoice",
                iconModifier,
                ColorPalette.paletteSlot19,
                composer,
                48 | 384,
                0
            );
        }
        return Unit.INSTANCE;
    }
}
