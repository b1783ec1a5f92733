package app.invoice.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public final NavHostController $navigator;

    public CloseAction(NavHostController $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    /**
     * Makes the same single navigator call as DismissAction and does nothing else.
     */
    @Override
    public final Object invoke() {
        this.$navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
