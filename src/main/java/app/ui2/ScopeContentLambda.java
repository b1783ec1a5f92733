/*
 * Row-scoped content lambda that composes no children; ScopeContentHolder shares its single
 * instance.
 */
package app.ui2;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Draws nothing in either branch; the flag check only decides whether skipToGroupEnd() is called.
 */
public final class ScopeContentLambda extends Lambda implements Function3 {
    public static final ScopeContentLambda INSTANCE = new ScopeContentLambda();

    public ScopeContentLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null RowScope throws here, before the flag check runs.
        Intrinsics.checkNotNullParameter(scope, "$this$null");
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
