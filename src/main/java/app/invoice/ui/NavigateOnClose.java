/*
 * Close callback that pops one entry off the captured navigator's back stack, ignoring whether
 * anything was actually popped.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

public final class NavigateOnClose extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public NavigateOnClose(NavHostController navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
