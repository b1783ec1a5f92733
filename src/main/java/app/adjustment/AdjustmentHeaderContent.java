/*
 * Draws the section header of a lazy list item. It is invoked with the item scope, a Composer and
 * an int of change flags, and it either skips or shows a localized label in uppercase with a color
 * resource and padding. The single static instance is the object that callers reuse.
 */
package app.adjustment;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.Locale;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class AdjustmentHeaderContent extends Lambda implements Function3 {
    /**
     * Stateless, so the one instance is shared by every list that composes this header.
     */
    public static final AdjustmentHeaderContent instance = new AdjustmentHeaderContent();

    public AdjustmentHeaderContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The flags arrive boxed and are read through Number. For example, flags 16 give 16 & 81 =
        // 16 and can skip, while flags 80 give 80 and always draw.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When (flags & 81) == 16 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs and no text is
        // drawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.default_list_header_text, composer, 0);
            Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 0.0F, 8, 1);
            // Locale.ROOT keeps the case mapping independent of the device's default locale. For
            // example, "abc" becomes "ABC" on every device.
            String upperCase = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_adjustment, composer, 0).toUpperCase(Locale.ROOT);
            // String.toUpperCase cannot return null, so this check only records the non-null
            // contract of the value passed on.
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Drawn at 12 sp with FontWeight W700. Unlike the description, no second sp size is
            // given (0L), and the trailing ints 199728, 0 and 131024 are passed through unchanged.
            Material3Text.Text(upperCase, modifier, color, TextUnitKt.getSp(12), null, FontWeight.Companion.getW700(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199728, 0, 131024);
        }
        return Unit.INSTANCE;
    }
}
