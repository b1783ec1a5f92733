/*
 * Back callback that pops the current destination off $navigator's back stack. It ignores whether
 * anything was popped, so on an empty stack it simply does nothing.
 */
package app.invoice.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public CloseAction(NavHostController $navigator) {
        super(0);
        this.$navigator = $navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
