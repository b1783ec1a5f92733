package xc;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.j_2;

import z.k1_2;

/**
 * Scaffold body: a list that takes the scaffold's padding values and receives the configured
 * margin.
 */
public final class TextBlobScaffoldContent extends Lambda implements Function3 {
    public final int margin;
    public final String[] textBlobs;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        k1_2 paddingValues = (k1_2) o;
        j_2 composer = (j_2) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        if ((changed & 0xe) == 0) {
            changed |= composer.I(paddingValues) ? 4 : 2;
        }
        if ((changed & 0x5b) == 18 && composer.t()) {
            composer.y();
        } else {
            f1.h_2 modifier = androidx.compose.foundation.layout.e.e(androidx.compose.foundation.layout.f_2.c, 16);
            z.d_2.i arrangement = z.d_2.a;
            // The margin goes to the list's arrangement argument, so fragments built from
            // Companion.create use 24 there.
            a0.a_2.a(modifier, null, paddingValues, false, z.d_2.g(margin), null, null, false,
                    new TextBlobListContent(textBlobs), composer, changed << 6 & 0x380 | 6, 234);
        }
        return Unit.INSTANCE;
    }

    public TextBlobScaffoldContent(String[] strings, int i) {
        super(3);
        margin = i;
        textBlobs = strings;
    }
}
