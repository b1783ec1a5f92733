/*
 * Lazy-list item content that calls showLoadingIndicator with the zero-alpha color 0x00000000,
 * whatever the class name suggests.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

public final class ItemSpacerLambda extends Lambda implements Function3 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public ItemSpacerLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // An item re-entered with unchanged flags while the composer is skipping keeps its earlier
        // output; in every other case the indicator is composed again.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoadingIndicatorKt.showLoadingIndicator(null, ColorKt.Color(0x00000000L), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
