package app.invoice.ui;

import androidx.navigation.NavHostController;

public final class CloseAction extends ml.k_2 implements ll.a_2 {
    public final NavHostController $navigator;

    public CloseAction(NavHostController $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    /**
     * Makes the same single navigator call as DismissAction and does nothing else.
     */
    @Override
    public final Object c() {
        this.$navigator.popBackStack();
        return al.n_2.a;
    }
}
