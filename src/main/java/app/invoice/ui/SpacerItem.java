/*
 * Lazy-list item that draws a SummaryDivider with 16 and 0L as its first two arguments, rather
 * than an empty spacer.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class SpacerItem extends Lambda implements Function3 {
    public static final SpacerItem INSTANCE = new SpacerItem();

    public SpacerItem() {
        super(3);
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Draws unless the flags masked with 0x51 equal 16 and the composer is skipping; in that
        // case the earlier divider remains.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            InvoiceSummaryScreenKt.SummaryDivider(16, 0L, currentComposer, 6, 2);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
