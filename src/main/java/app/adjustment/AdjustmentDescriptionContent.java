package app.adjustment;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.f5_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import o0.jc_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item that shows the automatic adjustment description text in the black_54_opacity color.
 */
public final class AdjustmentDescriptionContent extends Lambda implements Function3 {
    public static final AdjustmentDescriptionContent instance = new AdjustmentDescriptionContent();

    public AdjustmentDescriptionContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 itemScope = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Same rule as the header: with (flags & 81) == 16 and composer.t() true, only
        // composer.y() runs.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            long color = d2.b_2.a(com.valvonix.swipesimple.R.color.black_54_opacity, composer);
            f1.h_2 modifier = androidx.compose.foundation.layout.e.g(f1.h_2.a_2.b, 0.0F, 16, 1);
            jc_2.b(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_automatic_adjustment_settings_desc, composer),
                    modifier, color, f5_2.q(14), null, null, null, 0L, null, null, f5_2.q(20), 0, false, 0, 0, null,
                    null, composer, 3120, 6, 130032);
        }
        return Unit.INSTANCE;
    }
}
