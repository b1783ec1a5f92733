package app.invoice.ui;

public final class CloseAction extends ml.k_2 implements ll.a_2 {
    public final s4.m0_2 $navigator;

    public CloseAction(s4.m0_2 $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    /**
     * Makes the same single navigator call as DismissAction and does nothing else.
     */
    @Override
    public final Object c() {
        this.$navigator.l();
        return al.n_2.a;
    }
}
