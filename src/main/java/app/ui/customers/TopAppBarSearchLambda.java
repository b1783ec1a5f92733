package app.ui.customers;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Navigation-slot content: calls Material3IconButton.IconButton with a click handler that has no effect and with
 * searchIcon as content.
 */
public final class TopAppBarSearchLambda extends Lambda implements Function3 {
    public static final TopAppBarSearchLambda INSTANCE = new TopAppBarSearchLambda();

    public TopAppBarSearchLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$ValvoNixTopAppBar");
        // Mask 81 keeps bits 0, 4 and 6. Only a value of 16 with getSkipping() true skips drawing.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.compose.Material3IconButton.IconButton(NavigationClickLambda.INSTANCE, null, false, null, null, (Function2) CustomerListComposables.searchIcon, composer, 196614, 30);
        }
        return Unit.INSTANCE;
    }
}
