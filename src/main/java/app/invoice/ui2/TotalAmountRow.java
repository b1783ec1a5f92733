package app.invoice.ui2;

import androidx.compose.ui.platform.c3_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.p;

import com.valvonix.swipesimple.R;

import java.text.NumberFormat;
import java.util.Locale;

import l2.y_2;

import money.CurrencyFormatter;

import s0.k_2;
import s0.p2_2;
import s0.y1_2;

import x1.g0_2;
import x1.r_2;

import z.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Invoice total row. Both the label and the amount get y_2.h.
 */
public final class TotalAmountRow {
    /**
     * The int amount goes through CurrencyFormatter.toDecimal before formatting.
     */
    public static final void showTotalAmount(final int amount, s0.j_2 composer, final int changed) {
        int dirty;
        k_2 composerImpl = composer.q(1846523069);
        if ((changed & 14) == 0) {
            // An empty slot is filled with 4 or 2 from h(amount), the int counterpart of the
            // object check in the other rows.
            dirty = (composerImpl.h(amount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the amount slot reads 2, bit 1 is clear and t() returns
        // true.
        if ((dirty & 11) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.h_2.a_2 companion = f1.h_2.a_2.b;
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.e(c3_2.a(companion, "TotalAmountRow"));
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
            String label = yg.b_2.X(R.string.lbl_invoice_total, composerImpl);
            y_2 emphasis = y_2.h;
            // 12582912 is 3<<22, which marks the eighth argument (y_2.h) as constant. 894 leaves
            // arguments 0 and 7 explicit.
            app.ui2.PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, emphasis, null, null, composerImpl, 12582912, 894);
            // Locale.US fixes the format, so a decimal of 1234.5 prints as "$1,234.50" on any
            // device.
            app.ui2.PaddedTextKt.PaddedText(NumberFormat.getCurrencyInstance(Locale.US).format(CurrencyFormatter.toDecimal(amount)), null, 0L, 0, 0, 0L, 0L, emphasis, null, null, composerImpl, 12582912, 894);
            p.d(composerImpl, false, true, false, false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class TotalAmountRowLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) forceArg).intValue();
                    // A restart reruns with the same amount and with bit 1 added to the original
                    // flags.
                    int updatedChanged = ac.d_2.j0(changed | 1);
                    TotalAmountRow.showTotalAmount(amount, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public TotalAmountRowLambda() {
                    super(2);
                }
            }
            scope.d = new TotalAmountRowLambda();
        }
    }
}
