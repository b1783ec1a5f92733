package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import s4.m0_2;

public final class RefreshAction extends Lambda implements Function0 {
    public final m0_2 navController;

    /**
     * Callback that delegates to the captured navigation controller every time it runs.
     */
    public RefreshAction(m0_2 navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navController.l();
        return Unit.INSTANCE;
    }
}
