package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopBackStackAction extends Lambda<Unit> implements Function0<Unit> {
    public final s4.m0_2 $navController;

    public PopBackStackAction(s4.m0_2 navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Calls l() on the captured nav controller on every invocation. No other state is kept.
        this.$navController.l();
        return Unit.INSTANCE;
    }
}
