package app.ui2;

import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.measurement.f5_2;

import o0.jc_2;

import s0.p2_2;
import s0.r1_2;

import z.d_2$i;

import z1.e$a_2$a;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Card body: a title line, then a column holding content. flags is the caller's changed word; its
 * title slot 0xe and content slot 0x380 are forwarded.
 */
public final class CardContent extends Lambda implements Function3 {
    public final Function2<s0.j_2, Integer, Unit> content;
    public final int flags;
    public final String text;

    public CardContent(String text, int flags, Function2<? super s0.j_2, ? super Integer, Unit> content) {
        this.text = text;
        this.flags = flags;
        this.content = (Function2<s0.j_2, Integer, Unit>) content;
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        z.q_2 cardScope = (z.q_2) scope;
        s0.j_2 composer2 = (s0.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if ((intValue & 0x51) == 16 && composer2.t()) {
            composer2.y();
        } else {
            f1.h_2 titlePadding = androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 24);
            long fontSize = f5_2.q(24);
            int changed = this.flags;
            jc_2.b(this.text, titlePadding, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer2, changed & 0xe | 0xc30, 0, 131060);
            f1.h_2 padding = androidx.compose.foundation.layout.e.g(androidx.compose.foundation.layout.f_2.a, 16,
                    0.0F, 2);
            d_2$i arrangement = z.d_2.a;
            z.d_2.h_2 vertical = z.d_2.h(8, f1.b_2.a_2.j);
            composer2.e(-483455358);
            x1.g0_2 columnMeasurePolicy = z.p.a(vertical, f1.b_2.a_2.l, composer2);
            composer2.e(-1323940314);
            int compoundKeyHash = composer2.D();
            r1_2 currentCompositionLocalMap = composer2.A();
            z1.e.R0.getClass();
            d_2$a composeLayoutFactory = z1.e.a_2.b_4;
            a1.a_2 materializerOf = x1.r_2.b(padding);
            // The column is emitted only when w() returns an s0.d_2. Otherwise yg.b_2.L() is
            // called and the throw ends the method.
            if (!(composer2.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer2.s();
            if (composer2.l()) {
                composer2.v(composeLayoutFactory);
            } else {
                composer2.B();
            }
            a9.c_2.A(composer2, columnMeasurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer2, currentCompositionLocalMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written when l() holds or the stored value differs, so an unchanged
            // hash is not rewritten.
            if (composer2.l() || !Intrinsics.areEqual(composer2.f(), compoundKeyHash)) {
                androidx.activity.f_2.d(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            jj.c_2.b(0, materializerOf, new p2_2<>(composer2), composer2, 2058660585);
            // Moves content's slot from 0x380 down to 0xe, because content is the first parameter
            // of this call.
            Integer contentChanged = changed >> 6 & 0xe;
            com.bbpos.bbdevice.g0_2.e(this.content, composer2, contentChanged);
        }
        return Unit.INSTANCE;
    }
}
