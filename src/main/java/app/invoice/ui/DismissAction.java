package app.invoice.ui;

import androidx.navigation.NavHostController;

public final class DismissAction extends ml.k_2 implements ll.a_2 {
    public final NavHostController $navigator;

    public DismissAction(NavHostController $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    @Override
    public final Object c() {
        // Makes the same single navigator call as CloseAction and does nothing else.
        this.$navigator.popBackStack();
        return al.n_2.a;
    }
}
