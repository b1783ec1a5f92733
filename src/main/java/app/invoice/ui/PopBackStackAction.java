package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

public final class PopBackStackAction extends Lambda<Unit> implements Function0<Unit> {
    public final NavHostController $navController;

    public PopBackStackAction(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Calls popBackStack() on the captured nav controller on every invocation. No other state is kept.
        this.$navController.popBackStack();
        return Unit.INSTANCE;
    }
}
