package app.ui.dialog;

import androidx.compose.foundation.layout.f_2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import o0.jc_2;

import r2.h_2;

import s0.j_2;

/**
 * Draws the OK label in upper case. Locale.ROOT keeps the casing the same on every device locale,
 * for example no dotted Turkish I.
 */
public final class DismissButton extends Lambda implements Function3 {

    public static final DismissButton instance = new DismissButton();

    public DismissButton() {
        super(3);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        int changed = ((Number) p2).intValue();
        // When the change flags show no relevant change and the composer allows skipping, nothing
        // is drawn again.
        if ((changed & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            String upperCase = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_ok, composer).toUpperCase(Locale.ROOT);
            jc_2.b(upperCase, f_2.a, 0L, 0L,
                    null, null, null, 0L,
                    null, new h_2(3), 0L, 0,
                    false, 0, 0, null,
                    null, composer, 48, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
