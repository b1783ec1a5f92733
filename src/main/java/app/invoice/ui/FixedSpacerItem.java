package app.invoice.ui;

import a0.LazyItemScope;
import kotlin.Unit;
import f1.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.Composer;

/**
 * Lazy-list item with a fixed-size element. The 88 passed to f is its only tunable value.
 */
public final class FixedSpacerItem extends Lambda implements Function3 {
    public static final FixedSpacerItem INSTANCE = new FixedSpacerItem();

    public FixedSpacerItem() {
        super(3);
    }

    @Override public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int i = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((i & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Built from Modifier.Companion, so no modifier from the surrounding list is carried
            // in.
            a0.p.g(
                    androidx.compose.foundation.layout.f_2.f(Modifier.Companion, 88),
                    currentComposer
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
