package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 whose every call forwards to l() on the held controller; same body as
 * DismissSheetAction.
 */
public final class DismissNavigatorAction extends Lambda implements Function0 {
    public final s4.m0_2 navController;

    public DismissNavigatorAction(s4.m0_2 navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navController.l();
        return Unit.INSTANCE;
    }
}
