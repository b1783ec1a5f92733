package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

/**
 * Calls popBackStack on the captured controller each time it runs. Nothing else changes.
 */
public final class ReloadAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public ReloadAction(NavHostController navController) {
        super(0);
        $navController = navController;
    }

    @Override
    public final Object invoke() {
        $navController.popBackStack();
        return Unit.INSTANCE;
    }
}
