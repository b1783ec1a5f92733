/*
 * Lazy-list item that draws a single divider and nothing else.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import app.compose.Material3Divider;

/**
 * Lazy-list item calling Material3Divider.Divider with null, 0f and 0L for its three leading arguments.
 */
public final class ProgressItem extends Lambda implements Function3 {
    /**
     * Shared single instance, since the lambda holds no state.
     */
    public static final ProgressItem INSTANCE = new ProgressItem();

    public ProgressItem() {
        super(3);
    }

    @Override public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Draws unless the flags masked with 0x51 equal 16 and the composer is skipping; flags 0
        // always draw, while flags 16 may reuse the earlier divider.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            Material3Divider.Divider(
                    null, 0f, 0L, currentComposer, 0, 7
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
