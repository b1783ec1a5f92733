/*
 * Lazy-list item that draws a SummaryDivider with the same arguments as SpacerItem; the two differ
 * only in the wrapper that holds them in InvoiceComposables3.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class SpacerItemBeforeInput extends Lambda implements Function3 {
    /**
     * Shared single instance, since the lambda holds no state.
     */
    public static final SpacerItemBeforeInput INSTANCE = new SpacerItemBeforeInput();

    public SpacerItemBeforeInput() {
        super(3);
    }

    @Override public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Draws unless the flags masked with 0x51 equal 16 and the composer is skipping; flags 0
        // always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            InvoiceSummaryScreenKt.SummaryDivider(
                    16,
                    0L,
                    currentComposer,
                    6,
                    2
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
