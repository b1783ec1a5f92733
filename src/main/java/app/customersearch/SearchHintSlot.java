package app.customersearch;

import androidx.compose.ui.node.d_2$a;

import app.theme.ColorPalette;

import com.google.android.gms.internal.measurement.f5_2;

import o0.jc_2;

import s0.p2_2;
import s0.r1_2;

import z1.e$a_2$a;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content for a text field decoration. It gets the inner field, a composer and change flags, and
 * lays out the optional hint with the inner field.
 */
public final class SearchHintSlot extends Lambda implements Function3 {
    public final m2.f0_2 value;
    public final String hint;
    public final int changed;

    public SearchHintSlot(m2.f0_2 value, String hint, int changed) {
        super(3);
        this.value = value;
        this.hint = hint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int dirty;
        Function2 innerTextField = (Function2) o;
        s0.j_2 composer = (s0.j_2) o1;
        int changedFlags = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // Bits under mask 14 describe innerTextField. If the caller left them unset, they become 4
        // when composer.k reports the field, else 2.
        if ((changedFlags & 14) == 0) {
            dirty = (composer.k(innerTextField) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Only the exact pattern 18 under mask 91 (0b1011011) takes the short path. Any other
        // combination runs the full body.
        if ((dirty & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            int changed = this.changed;
            String hint = this.hint;
            composer.e(733328855);
            f1.h_2.a_2 modifier = f1.h_2.a_2.b;
            f1.d_2 alignment = f1.b_2.a_2.a;
            x1.g0_2 measurePolicy = z.i_2.c(alignment, false, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.D();
            r1_2 localMap = composer.A();
            z1.e.R0.getClass();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 skippableUpdate = x1.r_2.b(modifier);
            // This guard runs before the node is created or reused below, so nothing is emitted
            // under the wrong kind of applier.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            // One branch builds a new node through constructor and the other reuses the existing
            // one. Both are followed by the same updates.
            if (composer.l()) {
                composer.v(constructor);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The hash is written on insertion, or when the stored value differs from
            // compositeKeyHash. An unchanged hash costs no write.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                androidx.activity.f_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.g(new p2_2<>(composer), composer, 0);
            composer.e(2058660585);
            composer.e(396796366);
            // The hint is only drawn while the field is empty.
            if (this.value.a_5.a.length() == 0) {
                // The hint receives only the changed bits under mask 14.
                jc_2.b(hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, new g2.c0_2(ColorPalette.paletteSlot05, f5_2.q(16), null, 0L, 0, 0L, null, 16777212), composer, changed & 14, 3120, 55294);
            }
            // These closing calls stay in step with the opening e calls above. Add or remove one
            // only together with its partner.
            composer.G();
            // innerTextField gets only its own bits (mask 14) of dirty, as computed above.
            innerTextField.invoke(composer, dirty & 14);
            composer.G();
            composer.H();
            composer.G();
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
