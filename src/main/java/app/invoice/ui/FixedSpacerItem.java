/*
 * Lazy-list item that inserts empty vertical space and draws nothing else.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Lazy-list item with a fixed-size element. The 88 passed to height is its only tunable value.
 */
public final class FixedSpacerItem extends Lambda implements Function3 {
    /**
     * Shared single instance, since the lambda holds no state.
     */
    public static final FixedSpacerItem INSTANCE = new FixedSpacerItem();

    public FixedSpacerItem() {
        super(3);
    }

    @Override public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Draws unless the flags masked with 0x51 equal 16 and the composer is skipping; in that
        // case the earlier spacer stays.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Only a height is set on the bare modifier; no width is given.
            SpacerKt.Spacer(app.compose.SizeModifiers.height(Modifier.Companion, 88), currentComposer, 0);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
