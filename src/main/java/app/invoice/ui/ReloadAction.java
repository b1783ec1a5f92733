package app.invoice.ui;

import al.Unit;
import ll.Function0;
import ml.Lambda;

/**
 * Calls l on the captured controller each time it runs. Nothing else changes.
 */
public final class ReloadAction extends Lambda implements Function0 {
    public final s4.m0_2 $navController;

    public ReloadAction(s4.m0_2 navController) {
        super(0);
        $navController = navController;
    }

    @Override
    public final Object invoke() {
        $navController.l();
        return Unit.INSTANCE;
    }
}
