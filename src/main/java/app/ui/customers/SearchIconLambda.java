package app.ui.customers;

import app.theme.ColorPalette;

import o0.f6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the search icon with padding 8, a 24 by 24 size and the paletteSlot07 tint.
 * SearchFieldIconLambda has the same body.
 */
public final class SearchIconLambda extends Lambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    public SearchIconLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        // Mask 11 keeps bits 0, 1 and 3. Only when they equal 2 and t() holds does y() run instead
        // of drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.y();
        } else {
            f1.h_2 padded = androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 8);
            float f = (float) 24;
            f1.h_2 sized = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.p(padded, f), f);
            long tint = ColorPalette.paletteSlot07;
            f6_2.b(m0.c_2.a(), yg.b_2.X(com.valvonix.swipesimple.R.string.search, composer), sized, tint, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
