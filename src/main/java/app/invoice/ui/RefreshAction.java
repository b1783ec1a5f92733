/*
 * Callback that pops the top destination off the nav controller's back stack. The popBackStack
 * result is ignored, so with nothing to pop the call does nothing.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavHostController;

public final class RefreshAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public RefreshAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
