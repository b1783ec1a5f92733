package app.adjustment;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.Locale;

import l2.y_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import o0.jc_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item that shows the adjustment label in upper case, in the default_list_header_text color.
 */
public final class AdjustmentHeaderContent extends Lambda implements Function3 {
    public static final AdjustmentHeaderContent instance = new AdjustmentHeaderContent();

    public AdjustmentHeaderContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 itemScope = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When (flags & 81) == 16 and composer.t() is true, only composer.y() runs and no text is
        // drawn.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            long color = d2.b_2.a(com.valvonix.swipesimple.R.color.default_list_header_text, composer);
            f1.h_2 modifier = androidx.compose.foundation.layout.e.g(f1.h_2.a_2.b, 0.0F, 8, 1);
            // Locale.ROOT keeps the upper-casing independent of the device locale, e.g. "i" never
            // becomes a dotted capital under Turkish.
            String upperCase = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_adjustment, composer).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            jc_2.b(upperCase, modifier, color, f5_2.q(12), null, y_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199728, 0, 131024);
        }
        return Unit.INSTANCE;
    }
}
