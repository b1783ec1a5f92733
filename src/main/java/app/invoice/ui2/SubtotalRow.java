package app.invoice.ui2;

import androidx.compose.ui.platform.c3_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.p;

import com.valvonix.swipesimple.R;

import s0.k_2;
import s0.p2_2;
import s0.y1_2;

import x1.g0_2;
import x1.r_2;

import z.r1_2;
import kotlin.jvm.internal.Intrinsics;

public final class SubtotalRow {
    /**
     * Draws the localized subtotal label, then the subtotal text, in one row tagged "SubtotalRow".
     */
    public static final void showSubtotal(final int changed, s0.j_2 composer, final String subtotal) {
        int dirty;
        Intrinsics.checkNotNullParameter(subtotal, "subtotal");
        k_2 composerImpl = composer.q(1747512639);
        // Bits in mask 14 describe the subtotal. The text is checked here only when the caller
        // left that slot empty, filling it with 4 or 2.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.I(subtotal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the slot reads 2, bit 1 is clear and t() returns true.
        if ((dirty & 11) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.h_2.a_2 companion = f1.h_2.a_2.b;
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.e(c3_2.a(companion, "SubtotalRow"));
            f1.d_2.b_2 alignment = f1.b_2.a_2.j;
            z.d_2.f arrangement = z.d_2.g;
            composerImpl.e(693286680);
            g0_2 measurePolicy = r1_2.a(arrangement, alignment, composerImpl);
            composerImpl.e(-1323940314);
            int compoundKey = composerImpl.P;
            s0.r1_2 localMap = composerImpl.O();
            z1.e.R0.getClass();
            androidx.compose.ui.node.d_2.a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 materialized = r_2.b(modifier);
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(nodeFactory);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
            z1.e.a_2.a setKeyHash = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compoundKey)) {
                b1_2.e(compoundKey, composerImpl, compoundKey, setKeyHash);
            }
            d1_2.c(0, materialized, new p2_2(composerImpl), composerImpl, 2058660585);
            String label = yg.b_2.X(R.string.lbl_invoice_subtotal, composerImpl);
            // The label comes from a resource, so it is passed with flags 0. 1022 leaves every
            // argument except the first to its default.
            app.ui2.PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // Forwards only the subtotal slot (mask 14) from the caller.
            app.ui2.PaddedTextKt.PaddedText(subtotal, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, dirty & 14, 1022);
            p.d(composerImpl, false, true, false, false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // A restart reruns showSubtotal with the same text and the original flags.
            scope.d = new NotesSectionLambda(subtotal, changed);
        }
    }
}
