/*
 * Dismiss callback that pops the top back stack entry of $navigator and returns Unit, discarding
 * the boolean that popBackStack reports.
 */
package app.invoice.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public DismissAction(NavHostController $navigator) {
        super(0);
        this.$navigator = $navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
