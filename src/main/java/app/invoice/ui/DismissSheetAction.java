package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

/**
 * Closing callback for the large invoice screen; every call forwards to the controller's popBackStack().
 */
public final class DismissSheetAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public DismissSheetAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
