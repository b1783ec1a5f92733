/*
 * Lazy-list item content that draws a single Material3 divider with its default look. One shared
 * INSTANCE serves every item, and InvoiceDetailsLambdas wraps it as dividerContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Divider;

public final class DividerLambda extends Lambda implements Function3 {

    public static final DividerLambda INSTANCE = new DividerLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null item scope fails here.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // When the flags show nothing changed and the composer is skipping, the divider from the
        // previous pass is kept.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            Material3Divider.Divider(null, 0.0F, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public DividerLambda() {
        super(3);
    }
}
