package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.Applier;
import s0.Composer;
import s0.p2_2;
import s0.r1_2;
import z.PaddingValues;

/**
 * Places the screen content in a column padded by the values the scaffold body receives.
 */
public final class ColumnContainer extends Lambda implements Function3 {
    public final Function2<Composer, Integer, Unit> $content;
    public final int $$dirty;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues paddingValues = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // The padding is compared only if its slot was left empty. Skipping then needs the masked
        // flags to read 0x12.
        if ((((changed & 0xE) == 0x0 ? changed | (composer.I(paddingValues) ? 4 : 2) : changed) & 0x5B) == 0x12
                && composer.t()) {
            composer.y();
        }
        else {
            // The padding is applied to the column, so its children start inside the space the
            // scaffold reports.
            f1.h_2 modifier = androidx.compose.foundation.layout.e.d(f1.h_2.a_2.b, paddingValues);
            composer.e(-483455358);
            x1.g0_2 column = z.p.a(z.d_2.c, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            final int currentKeyHash = composer.D();
            final r1_2 currentLocals = composer.A();
            z1.e.R0.getClass();
            final androidx.compose.ui.node.d_2.a constructor = z1.e.a_2.b_4;
            a1.a_2 materializer = x1.r_2.b(modifier);
            // Needs composer.w() to be an Applier. Otherwise yg.b_2.L() runs, and throw null
            // raises a NullPointerException if that call returns.
            if (!(composer.w() instanceof Applier)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(constructor);
            }
            else {
                composer.B();
            }
            a9.c_2.A(composer, column, z1.e.a_2.e_3);
            a9.c_2.A(composer, currentLocals, z1.e.a_2.d_4);
            z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written again only when l() holds or the stored value differs from
            // currentKeyHash, so an unchanged hash skips the call.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), currentKeyHash)) {
                androidx.activity.f_2.d(currentKeyHash, composer, currentKeyHash, setCompositeKeyHash);
            }
            jj.c_2.b(0, materializer, new p2_2<>(composer), composer, 2058660585);
            // content's slot sits at bits 25-27 of ConfirmationDialog's flags. Shifting by 24
            // brings it to bits 1-3, so 67108864 >> 24 = 4.
            Integer contentChanged = this.$$dirty >> 24 & 0xE;
            com.bbpos.bbdevice.g0_2.e(this.$content, composer, contentChanged);
        }
        return Unit.INSTANCE;
    }

    public ColumnContainer(Function2<? super Composer, ? super Integer, Unit> content, int dirty) {
        super(3);
        this.$content = (Function2<Composer, Integer, Unit>) content;
        this.$$dirty = dirty;
    }
}
