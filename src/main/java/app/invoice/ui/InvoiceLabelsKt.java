package app.invoice.ui;

import androidx.compose.foundation.layout.FillElement;

import o0.jc_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceLabelsKt {
    /**
     * Shows the label resource centred in a box that fills the available size.
     */
    public static final void ShowLabel(final int label, s0.j_2 $composer, final int $changed) {
        s0.k_2 composer = $composer.q(-1667551246);
        // With no caller flags for label, records 4 or 2 from the composer check. The body is
        // skipped only when the masked flags equal 2 and the composer check passes.
        if (((($changed & 14) == 0 ? (composer.h(label) ? 4 : 2) | $changed : $changed) & 11) == 2 && composer.t()) {
            composer.y();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
            f1.d_2 center = f1.b_2.a_2.d;
            composer.e(733328855);
            x1.g0_2 measurePolicy = z.i_2.c(center, false, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.P;
            s0.r1_2 localMap = composer.O();
            androidx.compose.ui.node.d_2.a constructor = z1.e.a_2.b_4;
            a1.a_2 content = x1.r_2.b(fillMaxSize);
            // Stops before building the box when composer.a is not an s0.d_2.
            if (!(composer.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            // When composer.O is set the node is made with constructor. The same flag also forces
            // the key hash to be written below.
            if (composer.O) {
                composer.v(constructor);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written when the flag is set or the stored value differs from
            // compositeKeyHash.
            if (composer.O || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                androidx.fragment.app.b1_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            content.g(new s0.p2_2<>(composer), composer, 0);
            composer.e(2058660585);
            long fontSize = com.google.android.gms.internal.measurement.f5_2.q(16);
            l2.y_2 fontWeight = l2.y_2.h;
            jc_2.b(yg.b_2.X(label, composer), null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131030);
            androidx.fragment.app.p.d(composer, false, true, false, false);
        }
        s0.y1_2 scopeUpdateScope = composer.W();
        if (scopeUpdateScope != null) {
            // Re-runs this composable when its scope is recomposed.
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    s0.j_2 composer2 = (s0.j_2) o1;
                    ((Number) o2).intValue();
                    // $changed | 1 always sets bit 1 for the re-run; for example, 6 becomes 7.
                    int changedFlags = ac.d_2.j0($changed | 1);
                    InvoiceLabelsKt.ShowLabel(label, composer2, changedFlags);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            // Attached only when a scope is returned. With null, no re-run is registered.
            scopeUpdateScope.d = new Restart();
        }
    }
}
