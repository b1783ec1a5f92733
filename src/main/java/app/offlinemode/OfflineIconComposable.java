package app.offlinemode;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

/**
 * List item that shows only the Modifier.Companion graphic. It captures nothing, so one instance is
 * shared.
 */
public final class OfflineIconComposable extends Lambda implements Function3 {
    public static final OfflineIconComposable INSTANCE = new OfflineIconComposable();

    public OfflineIconComposable() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the bits masked by 81 equal 16 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and
        // nothing is drawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(Modifier.Companion, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
