package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

/**
 * Function0 whose every call forwards to popBackStack() on the held controller; same body as
 * DismissSheetAction.
 */
public final class DismissNavigatorAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public DismissNavigatorAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
