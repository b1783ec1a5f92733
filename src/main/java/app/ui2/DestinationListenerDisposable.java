package app.ui2;

/**
 * Disposal handle for the fragment's destination listener.
 */
public final class DestinationListenerDisposable implements s0.i0_2 {
    public final s4.m0_2 navController;
    public final ResponsiveDrawerFragment fragment;

    public DestinationListenerDisposable(s4.m0_2 navController, ResponsiveDrawerFragment fragment) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        s4.k_2.b_2 destinationListener = this.fragment.destinationListener;
        s4.k_2 controller = this.navController;
        controller.getClass();
        ml.j_2.f(destinationListener, "listener");
        // Stops later destination changes from locking or unlocking the drawer once this
        // composition ends.
        controller.r.remove(destinationListener);
    }
}
