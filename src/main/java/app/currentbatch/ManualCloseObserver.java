/*
 * Copies each manual-close flag it receives into the given ManualCloseState and asks that state to
 * recompute.
 */
package app.currentbatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualCloseObserver extends Lambda implements Function1 {
    public final ManualCloseState $state;

    @Override
    public final Object invoke(Object obj) {
        Boolean canCloseManually = (Boolean) obj;
        // A null value throws here, before the state is touched.
        Intrinsics.checkNotNullExpressionValue(canCloseManually, "canCloseManually");
        ManualCloseState manualCloseState = this.$state;
        // The flag is stored first, because refresh reads it.
        manualCloseState.canCloseManually = canCloseManually.booleanValue();
        manualCloseState.refresh();
        return Unit.INSTANCE;
    }

    public ManualCloseObserver(ManualCloseState manualCloseState) {
        super(1);
        this.$state = manualCloseState;
    }
}
